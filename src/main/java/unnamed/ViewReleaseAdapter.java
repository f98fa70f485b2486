/*
 * Releases a view by calling release on it directly.
 */
package unnamed;

public final class ViewReleaseAdapter extends BaseViewAdapter {

    @Override
    public final void releaseView(ReleasableView view) {
        view.release();
    }
}
