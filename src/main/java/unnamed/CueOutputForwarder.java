/*
 * Passes each cue list this text output receives, as the same list object, to DownloadHelper.c.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public final class CueOutputForwarder implements TextOutput {
    @Override
    public final void onCues(List list) {
        DownloadHelper.c(list);
    }
}
