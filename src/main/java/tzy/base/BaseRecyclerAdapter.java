package tzy.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, with an item click listener for the view holders to call.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;
    protected OnItemCLKListener mOnItemCLKListener;

    public BaseRecyclerAdapter() {
        this(null);
    }

    public BaseRecyclerAdapter(List<T> datas) {
        // The given list is used as is, not copied, so the caller's changes show after a notify.
        // Null becomes an empty list.
        mData = datas == null ? new ArrayList<>() : datas;
    }

    public T getItem(int position) {
        // Throws for a position outside 0 to getItemCount() - 1.
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the items with a copy of datas (null: no items) and redraws.
     */
    public void refreshDatas(List<T> datas) {
        // Copied, so later changes to the caller's list cannot alter the items without a notify.
        mData = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void setOnItemCLKListener(OnItemCLKListener listener) {
        this.mOnItemCLKListener = listener;
    }

    public interface OnItemCLKListener {
        void onItemClick(View view, BaseRecyclerAdapter adapter, int position);
    }
}
