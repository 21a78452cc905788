package se.ixdazo.viktklubb.generated.callback;

/**
 * Adapts a Kotlin () -> Unit callback to one Listener, passing mSourceId so a single listener can
 * tell which view fired.
 */
public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final Listener mListener;
    final int mSourceId;
    public Function0(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        return this.mListener._internalCallbackInvoke(this.mSourceId);
    }

    public interface Listener {
        public kotlin.Unit _internalCallbackInvoke(int sourceId);
    }
}
