/*
 * Fragment that inflates fragment_one, reads an "id" string from its arguments and fills the
 * RecyclerView ll_main with a MyAdapter built from the application context and that id.
 * onCreateView runs the steps in a fixed order: the id is read and the view found before getData
 * attaches the adapter, because getData uses both.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.adapter.MyAdapter;

public class CommonFragment extends Fragment {

    public RecyclerView ll_main;
    public String id,title;

    private void findView(View view) {
        ll_main = (RecyclerView) view.findViewById(R.id.ll_main );
    }

    private void initAction() {

    }

    public void getData() {
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        ll_main.setLayoutManager(gridLayoutManager);

        // The adapter gets the id read in onCreateView, so getData called before onCreateView
        // would pass null.
        MyAdapter myAdapter = new MyAdapter(getActivity().getApplicationContext(),id);
        ll_main.setAdapter(myAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstance) {
        super.onCreate(saveInstance);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle saveInstance) {
        View view = layoutInflater.inflate(R.layout.fragment_one,viewGroup,false);
        // The caller must supply an "id" argument; this runs before getData, which builds the
        // adapter from it.
        id = getArguments().getString("id");
        findView(view);
        initAction();
        getData();
        return view;
    }

    public void setTitle(String s) {
        this.title=s;
    }
}
