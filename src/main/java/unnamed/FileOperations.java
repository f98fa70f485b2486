/*
 * Backs a file manager screen. openFile starts a viewing activity for a readable file, using a
 * MIME type found from its extension, or lists a readable directory, updates the title and back
 * button and pushes the folder on states.pathStack. FileTask does listing, copying, moving and
 * deleting on a background thread; after a change job, the folder on top of pathStack is listed
 * again. Results reach the views only in onPostExecute on the main thread, and the list view stays
 * disabled from onPreExecute until then. The instance fields must be set before either method
 * runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.filemanager.FileManagerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class FileOperations {
    public static FileOperations instance = null;

    public FileBrowserUi binding;
    public FileManagerState states;
    public FileListAdapter fileListAdapter;
    /**
     * Each listing refills this list in place rather than replacing it.
     */
    public ArrayList<File> fileList;
    /**
     * Serves as the Context for toasts and activity starts, and as the source of string resources.
     */
    public FileManagerView fileMangerView;

    public static synchronized FileOperations getInstance() {
        if (instance == null) {
            instance = new FileOperations();
        }
        return instance;
    }

    /**
     * Checks read access first; a readable file opens in another app, a readable directory is
     * listed and entered, and a path that is neither does nothing.
     */
    public void openFile(File file) {
        // Without read access the file can be neither opened nor listed
        if (!file.canRead()) {
            Toast.makeText(fileMangerView, AppContext.context.getString(R.string.ph_do_not_have_read_acces), Toast.LENGTH_SHORT).show();
            return;
        }

        if (file.isFile()) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            Intent newIntent = new Intent();
            newIntent.setAction(Intent.ACTION_VIEW);
            // The extension comes back with its dot, as the cases below show, so substring(1)
            // turns ".jpg" into "jpg" for the MIME lookup.
            String extension = FileManagerState.getExtension(file.getAbsolutePath());
            // A null bitmap means the file could not be decoded as an image; only the image branch
            // looks at it.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (extension != null) {
                switch (extension) {
                    case ".ai":
                    case ".bmp":
                    case ".gif":
                    case ".jpg":
                    case ".jpeg":
                    case ".png":
                    case ".svg":
                    case ".exif":
                        if (bitmap != null) {
                            // mimeType is null when MimeTypeMap knows no type for the extension;
                            // the intent is then sent without a type.
                            String mimeType = mimeTypeMap.getMimeTypeFromExtension(FileManagerState.getExtension(file.getAbsolutePath()).substring(1));
                            newIntent.setDataAndType(Uri.fromFile(file), mimeType);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            try {
                                com.zipoapps.premiumhelper.e.a.a().g();
                                fileMangerView.startActivity(newIntent);
                            } catch (ActivityNotFoundException e) {
                                // Reached when no installed app can handle the intent, so the user
                                // gets a toast instead of a crash.
                                Toast.makeText(fileMangerView, AppContext.context.getString(R.string.ph_no_handler_for_this_ty), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(fileMangerView, AppContext.context.getString(R.string.ph_image_is_corrupted), Toast.LENGTH_LONG).show();
                        }
                        break;
                    // Every other extension skips the decode check and opens straight away.
                    default:
                        String mimeType = mimeTypeMap.getMimeTypeFromExtension(FileManagerState.getExtension(file.getAbsolutePath()).substring(1));
                        newIntent.setDataAndType(Uri.fromFile(file), mimeType);
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        try {
                            com.zipoapps.premiumhelper.e.a.a().g();
                            fileMangerView.startActivity(newIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(fileMangerView, AppContext.context.getString(R.string.ph_no_handler_for_this_ty), Toast.LENGTH_LONG).show();
                        }
                }
            } else {
                // Without an extension there is no MIME type to look up, so the file is not
                // opened.
                Toast.makeText(fileMangerView, AppContext.context.getString(R.string.ph_can_not_open_this_type), Toast.LENGTH_LONG).show();
            }
        } else if (file.isDirectory()) {
            // Listing is asynchronous; the title, back button and stack change before the new rows
            // appear.
            populateList(file);
            // "0" is the folder name of the storage root
            if (!file.getName().equals("0")) {
                binding.titleView.setText(file.getName());
                binding.backView.setVisibility(View.VISIBLE);
            } else {
                binding.titleView.setText(fileMangerView.getResources().getString(R.string.storage));
                binding.backView.setVisibility(View.INVISIBLE);
            }
            // The top of the stack is the folder that copy, move and delete list again when they
            // finish.
            states.pathStack.push(file);
        }
    }

    public void populateList(File curDir) {
        // AsyncTask.execute runs tasks one at a time, so this listing waits for any task still
        // running.
        new FileTask("POPULATE_LIST", null, curDir).execute();
    }

    /**
     * operation selects the job: POPULATE_LIST lists target, COPY hands each source and target to
     * FileManagerState.copy, MOVE renames each source into target, and DELETE passes each source
     * to FileManagerState.delete. An unknown operation does no work and reports true.
     */
    @SuppressLint("StaticFieldLeak")
    public final class FileTask extends AsyncTask<Void, String, Boolean> {
        public final String operation;
        /**
         * Null for POPULATE_LIST, which uses only target; the other jobs loop over it.
         */
        public final ArrayList<File> sources;
        public final File target;
        // The sorted listing, handed from doInBackground to onPostExecute.
        private ArrayList<File> listed;

        public FileTask(String operation, ArrayList<File> sources, File target) {
            this.operation = operation;
            this.sources = sources;
            this.target = target;
        }

        @Override
        public final void onPreExecute() {
            // Only the change jobs show the progress view; listings do not.
            switch (operation) {
                case "COPY":
                case "DELETE":
                case "MOVE":
                    binding.progressView.setVisibility(View.VISIBLE);
            }
            // Disabled for every operation, so the list is inactive while the task runs;
            // onPostExecute enables it again.
            FileBrowserUi.fileListView.setEnabled(false);
        }

        @Override
        public final void onPostExecute(Boolean succeeded) {
            // succeeded is what doInBackground returned; only the change jobs read it, to decide
            // on the success toast.
            switch (operation) {
                case "POPULATE_LIST":
                    // The adapter's list changes only here, on the main thread, right before the
                    // list is told.
                    fileList.clear();
                    fileList.addAll(listed);
                    if (fileList.size() != 0) {
                        FileBrowserUi.fileListView.setVisibility(View.VISIBLE);
                        FileBrowserUi.emptyView.setVisibility(View.GONE);
                    } else {
                        FileBrowserUi.fileListView.setVisibility(View.GONE);
                        FileBrowserUi.emptyView.setVisibility(View.VISIBLE);
                    }
                    fileListAdapter.notifyDataSetChanged();
                    break;

                case "COPY":
                    binding.progressView.setVisibility(View.GONE);
                    String copySuccessMsg = AppContext.context.getString(R.string.ph_files_successfully_cop);
                    // A failed operation shows no success message; the list still reloads.
                    if (succeeded) Toast.makeText(binding.context, copySuccessMsg, Toast.LENGTH_SHORT).show();
                    // Lists the folder on top of pathStack again so the change shows.
                    populateList(states.pathStack.peek());
                    break;

                case "MOVE":
                    binding.progressView.setVisibility(View.GONE);
                    String moveSuccessMsg = AppContext.context.getString(R.string.ph_files_successfully_mov);
                    if (succeeded) Toast.makeText(binding.context, moveSuccessMsg, Toast.LENGTH_SHORT).show();
                    populateList(states.pathStack.peek());
                    break;

                case "DELETE":
                    binding.progressView.setVisibility(View.GONE);
                    String fileDeletedMsg = AppContext.context.getString(R.string.ph_files_successfully_del);
                    if (succeeded) Toast.makeText(binding.context, fileDeletedMsg, Toast.LENGTH_SHORT).show();
                    populateList(states.pathStack.peek());
                    break;
            }
            FileBrowserUi.fileListView.setEnabled(true);
        }

        @Override
        public final void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            switch (operation) {
                case "COPY":
                case "DELETE":
                case "MOVE":
            }
        }

        @Override
        public final Boolean doInBackground(Void... voids) {
            switch (operation) {
                case "POPULATE_LIST":
                    // listFiles gives no guaranteed order, which is why the list is sorted below.
                    ArrayList<File> tempFileList = new ArrayList<>(Arrays.asList(target.listFiles()));

                    // Check if hidden files should be shown or not
                    if (!states.showHidden) {
                        ArrayList<File> newTempFileList = new ArrayList<>();
                        for (File file : tempFileList) {
                            // A leading dot marks a hidden name: ".nomedia" is dropped,
                            // "notes.txt" is kept.
                            if (!file.getName().startsWith(".")) {
                                newTempFileList.add(file);
                            }
                        }
                        tempFileList = newTempFileList;
                    }

                    // The comparator depends on both settings: ASC with SIZE uses
                    // SizeComparator(1) and ASC with anything else sorts by name; DESC with NAME
                    // picks a date comparator by dateAscending, DESC with SIZE uses
                    // FileSizeComparator(1) and DESC with anything else uses SizeComparator(1);
                    // NONE keeps the listFiles order, and any other sortOrder sorts by name.
                    switch (states.sortOrder) {
                        default:
                            states.sortByName(tempFileList);
                            break;
                        case "ASC":
                            switch (states.sortBy) {
                                default:
                                    states.sortByName(tempFileList);
                                    break;

                                case "NAME":
                                    states.sortByName(tempFileList);
                                    break;

                                case "SIZE":
                                    Collections.sort(tempFileList, new SizeComparator(1));
                                    break;
                            }
                            break;

                        case "DESC":
                            switch (states.sortBy) {
                                default:
                                    Collections.sort(tempFileList, new SizeComparator(1));
                                    break;
                                case "NAME":
                                    if (states.dateAscending) {
                                        Collections.sort(tempFileList, new DateComparatorAsc(0));
                                    } else {
                                        Collections.sort(tempFileList, new DateComparatorDesc(0));
                                    }
                                    break;

                                case "SIZE":
                                    Collections.sort(tempFileList, new FileSizeComparator(1));
                                    break;
                            }
                            break;

                        case "NONE":
                            break;
                    }

                    // Only this field is written off the main thread; fileList is changed later,
                    // in onPostExecute.
                    listed = tempFileList;
                    break;

                case "COPY":
                    // The first IOException ends the job with false; files copied before it stay
                    // copied, and later ones are skipped.
                    for (File file : sources) {
                        try {
                            // publishProgress hands the name to onProgressUpdate on the main
                            // thread before the file is handled.
                            publishProgress(file.getName());
                            FileManagerState.copy(file, target);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                    break;

                case "MOVE":
                    for (File file : sources) {
                        try {
                            publishProgress(file.getName());
                            // A missing source or target skips that file without failing the task;
                            // a rename that fails ends it with false. The moved file keeps its name
                            // inside target.
                            if (file.exists() && target.exists() && !file.renameTo(new File(target, file.getName()))) {
                                return false;
                            }
                        } catch (Exception e) {
                            // Any exception, such as a SecurityException from the file checks,
                            // also ends the move with false without undoing earlier moves.
                            e.printStackTrace();
                            return false;
                        }
                    }
                    break;

                case "DELETE":
                    // As with copy, the first exception from FileManagerState.delete ends the job
                    // with false; earlier deletions are not undone.
                    for (File file : sources) {
                        try {
                            publishProgress(file.getName());
                            FileManagerState.delete(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                    break;

            }
            // Reached by listings, by unknown operations and by change jobs that finish their
            // whole batch.
            return true;
        }
    }
}
