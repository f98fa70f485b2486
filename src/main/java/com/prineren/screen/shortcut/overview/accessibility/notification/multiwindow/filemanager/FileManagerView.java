/*
 * Builds the floating file-manager window's content and wires it to the FileOperations singleton.
 * createContent binds the title, back, progress, list and empty views, gives FileOperations a
 * fresh state, list and adapter, then opens the external storage root. Folder history lives in
 * FileOperations.states.pathStack, which back pops to go up a level. Because FileOperations is a
 * singleton and the list and empty views are static on FileBrowserUi, each newly created window
 * rebinds them and takes over the shared state.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.filemanager;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Browser;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Stack;

import unnamed.AppContext;
import unnamed.FileBrowserUi;
import unnamed.FileListAdapter;
import unnamed.FileManagerState;
import unnamed.FileOperations;
import unnamed.ViewBinder;

/**
 * Floating file manager window (the window hooks are Browser's, as Calculator's are). It lists the
 * storage folder; a tap on an entry goes to FileOperations.openFile, back returns to the previous
 * folder.
 */
public class FileManagerView extends Browser {
    @Override
    public void createContent(FrameLayout view) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.file_manager_view, null);
        FileBrowserUi binding = new FileBrowserUi();
        binding.context = this;
        binding.titleView = (TextView) ViewBinder.findView(R.id.tv_file_title, rootView);
        binding.backView = ViewBinder.findView(R.id.iv_file_back, rootView);
        binding.progressView = ViewBinder.findView(R.id.progress_file, rootView);
        // fileListView and emptyView are static on FileBrowserUi, not fields of this binding, so a
        // later window replaces them for every holder.
        FileBrowserUi.fileListView = (RecyclerView) ViewBinder.findView(R.id.rv_files, rootView);
        FileBrowserUi.emptyView = ViewBinder.findView(R.id.tv_no_files, rootView);
        FileOperations operations = FileOperations.getInstance();
        operations.binding = binding;
        // A fresh state and list on each call, so a new window does not inherit the previous
        // window's path history.
        operations.states = new FileManagerState();
        operations.fileList = new ArrayList<>();
        operations.fileListAdapter = new FileListAdapter(operations.fileList);
        operations.fileMangerView = this;
        FileBrowserUi.fileListView.setLayoutManager(new LinearLayoutManager(this));
        FileBrowserUi.fileListView.setAdapter(operations.fileListAdapter);
        binding.backView.setOnClickListener(v -> back());
        view.addView(rootView);
        // Each new window starts from the primary shared storage root.
        operations.openFile(Environment.getExternalStorageDirectory());
        // FILE, FILE_SCREEN and FILE_COUNT are written each time a file window is created.
        SharedPrefs.save(getApplicationContext(), "FILE", 0);
        SharedPrefs.save(getApplicationContext(), "FILE_SCREEN", true);
        SharedPrefs.save(getApplicationContext(), "FILE_COUNT", true);
    }

    /** Back to the folder opened before the current one. */
    public void back() {
        Stack<File> pathStack = FileOperations.getInstance().states.pathStack;
        // With the stack [root, DCIM, Camera], the first pop drops Camera and the second yields
        // DCIM, which openFile then shows; at size one or less nothing happens, so the bottom
        // folder is never popped.
        if (pathStack.size() > 1) {
            pathStack.pop();
            FileOperations.getInstance().openFile(pathStack.pop());
        }
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_file_manager;
    }

    @Override
    public String getTitle() {
        return AppContext.context.getString(R.string.ph_file_manager);
    }
}
