/*
 * Adapts SmileyRatingView's rating callback to a Listener interface and tags each call with the
 * source id given at construction. One listener can therefore serve several rating views and tell
 * them apart by that id.
 */
package se.ixdazo.viktklubb.generated.callback;

public final class OnRatingSelectedListener implements se.ixdazo.viktklubb.features.logbook.mood.SmileyRatingView.OnRatingSelectedListener{
    final Listener mListener;
    final int mSourceId;
    public OnRatingSelectedListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onRatingSelected(se.ixdazo.viktklubb.features.mood.SmileyRating rating) {
        // Passes the rating on unchanged, together with the stored source id.
        this.mListener._internalCallbackOnRatingSelected(this.mSourceId, rating);
    }

    public interface Listener {
        public void _internalCallbackOnRatingSelected(int sourceId , se.ixdazo.viktklubb.features.mood.SmileyRating rating);
    }
}
