/*
 * Checks the file browser window against a temporary folder set as external storage, with a Docs
 * folder holding note.txt, a dot-file, a text file named broken.jpg and a real PNG. openWindow
 * builds that tree, makes AsyncTask work run inline, starts the window through
 * MultiStandOutService and keeps its root view from the manager's per-class window map. listed
 * reads names straight from the shared FileOperations list, and tap binds a fresh row holder at
 * that name's index and clicks it. closeWindows clears the static window map and drops the
 * FileOperations singleton, so each test gets a new window and a fresh listing.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.filemanager.FileManagerView;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import unnamed.FileListAdapter;
import unnamed.FileOperations;

@RunWith(RobolectricTestRunner.class)
public class FileManagerViewTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File storage;
    private View window;

    @Before
    public void openWindow() throws Exception {
        // "0" is the storage root's name on a device
        storage = temp.newFolder("0");
        // Pointing external storage at the temp folder makes the browser's root listing read the
        // tree built below.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        File docs = new File(storage, "Docs");
        docs.mkdirs();
        write(new File(docs, "note.txt"), "note");
        // A dot-file; the root listing asserted later leaves it out.
        write(new File(storage, ".hidden"), "x");
        // Text under an image extension, so decoding fails and the open path shows the
        // corrupted-image toast instead of starting a viewer.
        write(new File(storage, "broken.jpg"), "not an image");
        // A real 4x4 PNG that decodes, so tapping it starts a viewer activity.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(storage, "pic.png"));
        // Background work now runs at once on the calling thread; results posted back to the main
        // looper still wait for the idle calls that follow each action.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric decodes any file as an image unless told to decode only real ones
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Flags 0 and start id 1; createIntent asks for window id 0 of FileManagerView.
        Robolectric.buildService(FileManagerView.class, MultiStandOutService.createIntent(app, FileManagerView.class, 0))
                .create().startCommand(0, 1);
        // The manager maps each window class to its open root views; index 0 is the only window
        // opened here.
        window = MultiStandOutService.manager.windowsByClass.get(FileManagerView.class).get(0);
        // Runs the posted first listing so the root rows are in place before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeWindows() {
        // The window map is static and outlives a test, so it is emptied here.
        MultiStandOutService.manager.windowsByClass.clear();
        // With the instance nulled, the next getInstance builds a new FileOperations with an empty
        // list.
        FileOperations.instance = null;
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes());
    }

    /**
     * Names come in the order FileOperations keeps them, which is the order the list rows use; the
     * root expectation broken.jpg, Docs, pic.png holds only if names compare without regard to
     * case.
     */
    private ArrayList<String> listed() {
        ArrayList<String> names = new ArrayList<>();
        for (File file : FileOperations.getInstance().fileList) {
            names.add(file.getName());
        }
        return names;
    }

    /** Taps the row of that name, as the list shows it. */
    private void tap(String name) {
        RecyclerView list = window.findViewById(R.id.rv_files);
        FileListAdapter adapter = (FileListAdapter) list.getAdapter();
        // View type 0 builds a detached row; binding it at the name's index gives it that file's
        // click handling, and an unknown name gives index -1.
        FileListAdapter.Holder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, listed().indexOf(name));
        row.itemView.performClick();
        // Clicks post their listing or toast to the main looper, so it is drained before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsStorageOpensAFolderGoesBackAndOpensFilesByType() {
        TextView title = window.findViewById(R.id.tv_file_title);
        View back = window.findViewById(R.id.iv_file_back);
        assertEquals("Storage", title.getText().toString());
        // At the storage root the back arrow is hidden but keeps its space.
        assertEquals(View.INVISIBLE, back.getVisibility());
        // Three names: the dot-file is not listed.
        assertEquals(Arrays.asList("broken.jpg", "Docs", "pic.png"), listed());

        tap("Docs");
        assertEquals("Docs", title.getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(Arrays.asList("note.txt"), listed());
        // Back returns to the parent folder, here the root.
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Storage", title.getText().toString());
        // Back at the root the same three entries are listed again.
        assertEquals(3, listed().size());

        tap("pic.png");
        // getNextStartedActivity removes the intent from the queue, so a later call sees only
        // newer starts.
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.fromFile(new File(storage, "pic.png")), viewer.getData());
        // The MIME type follows the .png extension.
        assertEquals("image/png", viewer.getType());

        tap("broken.jpg");
        assertEquals("The image is corrupted", ShadowToast.getTextOfLatestToast());
        // After the corrupted toast no activity was started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void filesWithoutExtensionOrHandlerOrReadAccessShowTheirToasts() throws Exception {
        FileOperations operations = FileOperations.getInstance();
        File readme = new File(storage, "README");
        write(readme, "read me");
        // A name with no extension gets the cannot-be-opened toast.
        operations.openFile(readme);
        assertEquals("This type of file can not be opened", ShadowToast.getTextOfLatestToast());

        // From here an activity start with no matching activity throws, which is what leads to the
        // no-app toast for note.txt.
        shadowOf(app).checkActivities(true);
        operations.openFile(new File(storage, "Docs/note.txt"));
        assertEquals("No app can open this type of file", ShadowToast.getTextOfLatestToast());

        // A file that does not exist ends at the read-access toast.
        operations.openFile(new File(storage, "missing.txt"));
        assertEquals("You do not have read access to this file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyMoveAndDeleteTasksChangeTheFiles() {
        FileOperations operations = FileOperations.getInstance();
        File docs = new File(storage, "Docs");
        File backup = new File(storage, "Backup");
        backup.mkdirs();

        // a copy into a folder that isn't there fails, and says nothing of success
        operations.new FileTask("COPY", new ArrayList<>(Arrays.asList(new File(storage, "pic.png"))),
                new File(storage, "missing")).execute();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no toast has been shown at all in this test so far.
        assertNull(ShadowToast.getTextOfLatestToast());

        operations.new FileTask("COPY", new ArrayList<>(Arrays.asList(docs)), backup).execute();
        shadowOf(Looper.getMainLooper()).idle();
        // A folder is copied with its contents, and the source stays in place as the next line
        // checks.
        assertTrue(new File(backup, "Docs/note.txt").isFile());
        assertTrue(new File(docs, "note.txt").isFile());
        assertEquals("Files successfully copied", ShadowToast.getTextOfLatestToast());

        operations.new FileTask("MOVE", new ArrayList<>(Arrays.asList(new File(storage, "pic.png"))), backup).execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(backup, "pic.png").isFile());
        assertFalse(new File(storage, "pic.png").exists());
        assertEquals("Files successfully moved", ShadowToast.getTextOfLatestToast());

        // Delete takes no target folder.
        operations.new FileTask("DELETE", new ArrayList<>(Arrays.asList(backup)), null).execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backup.exists());
        assertEquals("Files successfully deleted", ShadowToast.getTextOfLatestToast());
        // the open folder is listed again
        assertEquals(Arrays.asList("broken.jpg", "Docs"), listed());
        assertEquals(View.GONE, window.findViewById(R.id.progress_file).getVisibility());
    }

    @Test
    public void aListingChangesTheRowsOnlyOnceTheListIsTold() {
        RecyclerView list = window.findViewById(R.id.rv_files);
        // populateList replaces the shared list at once, but the adapter count still shows the
        // three root rows.
        FileOperations.getInstance().populateList(new File(storage, "Docs"));
        // the folder has been read; the rows still match what the list was last told
        assertEquals(3, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // After the posted update runs, the list shows Docs' single file.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
