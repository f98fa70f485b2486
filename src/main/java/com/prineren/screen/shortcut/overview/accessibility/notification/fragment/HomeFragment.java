/*
 * Fragment that shows the list keyed "Home". It inflates fragment_one, then once the view exists
 * finds the RecyclerView ll_main, gives it a single-column grid and a MyAdapter, and makes it
 * visible. getInstance stores the position both in the fragment's arguments and in the static
 * Share.position, which is shared by every caller. The title is only held for getTitle and
 * setTitle.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.adapter.MyAdapter;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.Share;

public class HomeFragment extends Fragment {

    public RecyclerView ll_main;
    public int position;
    public String title;

    public static Fragment getInstance(int position) {
        Fragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        // Written on each call, so after several instances are created the shared value holds the
        // position of the last one.
        Share.position = position;

        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    private void setContentView() {
        ll_main.setVisibility(View.VISIBLE);
    }




    public void getData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        ll_main.setLayoutManager(gridLayoutManager);

        // The adapter key is the fixed string "Home", whereas CommonFragment takes its key from
        // its arguments.
        MyAdapter myAdapter = new MyAdapter(getActivity().getApplicationContext(),"Home");
        ll_main.setAdapter(myAdapter);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstance) {
        super.onCreate(saveInstance);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle saveInstance) {
        View view = layoutInflater.inflate(R.layout.fragment_one,container,false);
        return view;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up in onViewCreated, after onCreateView has returned the inflated view, so
        // getData and setContentView work on a view that exists.
        ll_main=(RecyclerView)view.findViewById(R.id.ll_main);
        // The adapter is attached before the list is made visible.
        getData();
        setContentView();
    }

    public void setTitle(String s) {
        this.title=s;
    }

}
