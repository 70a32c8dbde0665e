package net.zenvevik.oveit.generated.callback;

/**
 * Item layout selector of a binding, which tells its lists apart by source id.
 */
public final class ItemLayoutSelector implements net.zenvevik.autobind.adapters.ItemLayoutSelector {
    final Listener mListener;
    final int mSourceId;

    public ItemLayoutSelector(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public int getItemLayout(Object callbackArg_0) {
        return mListener._internalCallbackGetItemLayout(mSourceId, callbackArg_0);
    }

    public interface Listener {
        int _internalCallbackGetItemLayout(int sourceId, Object callbackArg_0);
    }
}
