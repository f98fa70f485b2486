package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;

/** A list's item tap; the kind that each caller passes picks what a tap does on its target. */
public final class ItemCallback {
    public final Object target;
    public final int kind;

    public ItemCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onItemClick(File file) {
        switch (kind) {
            case 11: {
                // a tapped video plays in the video window's player, its name in the title
                VideoPlayerScreenView screenView = (VideoPlayerScreenView) target;
                Player player = screenView.playerView.getPlayer();
                if (player == null) {
                    player = new SimpleExoPlayer.Builder(screenView.service).build();
                    screenView.playerView.setPlayer(player);
                }
                player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)));
                player.prepare();
                player.play();
                screenView.titleView.setText(file.getName());
                break;
            }
            default:
                break;
        }
    }
}
