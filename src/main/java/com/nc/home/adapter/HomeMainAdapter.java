/*
 * Home feed adapter that shows an optional banner row followed by one row per video section. A
 * banner is present only when the extra data stored under key TYPE_BANNER is a BannerRollsBean
 * with at least one ad. Every position method checks this again and shifts indices by one when it
 * holds. The banner row hosts an auto-scrolling pager backed by HomeBannerAdapter. Each video row
 * shows a title, a "more" button and a nested grid of HomeVideoListAdapter. Clicks from both kinds
 * of row reach OnHomeItemClickListener, which is set through setListener.
 */
package com.nc.home.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.common.utils.CollectionUtils;
import com.common.widget.GridSpacingItemDecoration;
import com.nc.home.R;
import com.nc.home.data.BannerRollsBean;
import com.nc.lib_coremodel.bean.home.HomeVideoListBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;

import java.util.List;

import tzy.base.BasePageAdapter;
import tzy.base.BaseRecyclerAdapter;
import tzy.viewpager.AutoScrollViewPager;
import tzy.viewpager.IndicateViewPager;

public class HomeMainAdapter extends BasePageAdapter<HomeVideoListBean.VideoListBean, RecyclerView.ViewHolder> {

    /**
     * TYPE_BANNER is both the banner view type and the key under which the banner data is stored
     * as extra data.
     */
    public static final int TYPE_BANNER = 0;
    private static final int TYPE_VIDEO = 1;
    /**
     * All three span sizes are 1, so banner and video rows each take exactly one span.
     */
    public static final int BANNER_SPAN_SIZE = 1;
    public static final int TOTAL_SPAN_SIZE = 1;
    public static final int OTHER_SPAN_SIZE = 1;


    /**
     * While this is null, banner and video clicks are ignored.
     */
    private OnHomeItemClickListener mListener;

    public void setListener(OnHomeItemClickListener mListener) {
        this.mListener = mListener;
    }

    public HomeMainAdapter() {
    }

    @Override
    protected void notifyInsert(int positionStart, int itemCount) {
        // Data indices are converted to adapter positions; with a banner, inserting 3 items at
        // data index 5 notifies 3 items from adapter position 6.
        BannerRollsBean bannerBeans = getExtraDataByKey(TYPE_BANNER);
        boolean haveBanner = bannerBeans != null && CollectionUtils.getSize(bannerBeans.ads) > 0;
        //虽然插入的是数据，但总数量实际上已经将banner数量计算在内，所以需要加上banner一个数量
        super.notifyInsert(positionStart + (haveBanner ? 1 : 0), itemCount);
    }

    @Override
    public int getItemViewType(int position) {
        BannerRollsBean bannerBeans = getExtraDataByKey(TYPE_BANNER);
        boolean haveBanner = bannerBeans != null && CollectionUtils.getSize(bannerBeans.ads) > 0;
        // With a banner, position 0 is the banner and 1 onward are videos; without one, every
        // position is at least 0, so all rows are videos.
        return position >= (haveBanner ? 1 : 0) ? TYPE_VIDEO : TYPE_BANNER;
    }

    public int getLiveStartIndex() {
        BannerRollsBean bannerBeans = getExtraDataByKey(TYPE_BANNER);
        boolean haveBanner = bannerBeans != null && CollectionUtils.getSize(bannerBeans.ads) > 0;
        //有banner时视频列表从第二个位置开始
        return haveBanner ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        BannerRollsBean bannerBeans = getExtraDataByKey(TYPE_BANNER);
        boolean haveBanner = bannerBeans != null && CollectionUtils.getSize(bannerBeans.ads) > 0;
        int size = super.getItemCount();
        // For example, 4 video sections plus a banner give a count of 5.
        return haveBanner ? size + 1 : size;
    }

    /**
     * 获取指定位置的item（banner列表或视频数据）
     */
    public Object getItem2(int position) {
        BannerRollsBean bannerBeans = getExtraDataByKey(TYPE_BANNER);
        boolean haveBanner = bannerBeans != null && CollectionUtils.getSize(bannerBeans.ads) > 0;
        //banner占用一个位置，所以首先计算偏移
        int offset = haveBanner ? 1 : 0;
        // With a banner, position 0 returns the whole ad list rather than a single ad, and
        // position 3 maps to data index 2.
        if (offset > 0) {
            if (position < offset) {
                return bannerBeans.ads;
            }
        }
        return getItem(position - offset);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than these two leaves the holder null; getItemViewType only ever
        // gives these two.
        switch (viewType) {
            case TYPE_BANNER:
                holder = new BannerViewHolder(parent);
                break;
            case TYPE_VIDEO:
                holder = new VideoViewHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Sets left and right margins to home_main_padding and top and bottom to 0; the cast needs the
     * view's layout params to already be RecyclerView.LayoutParams.
     */
    public static void setMargin(View view) {
        RecyclerView.LayoutParams layoutParams;
        layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int margin = view.getResources().getDimensionPixelSize(R.dimen.home_main_padding);
        layoutParams.setMargins(margin, 0, margin, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setData((List<HomeVideoListBean.Ad>) getItem2(position));

        } else if (holder instanceof VideoViewHolder) {
            // Video holders are marked not recyclable, so they stay out of the recycled view pool
            // while this flag is false.
            holder.setIsRecyclable(false);
            ((VideoViewHolder) holder).setData((HomeVideoListBean.VideoListBean) getItem2(position));
        }
    }

    public int getTotalSpanSize() {
        return TOTAL_SPAN_SIZE;
    }

    /**
     * Both branches give 1, so every position takes a single span.
     */
    public int getSpanSize(int position) {
        int type = getItemViewType(position);
        return type == TYPE_BANNER ? TOTAL_SPAN_SIZE : OTHER_SPAN_SIZE;
    }


    private class BannerViewHolder extends RecyclerView.ViewHolder implements IndicateViewPager.IndicatePagerAdapter.OnPageItemClickListener {

        AutoScrollViewPager viewPager;

        void setData(List<HomeVideoListBean.Ad> bannerBeans) {
            // Relies on the HomeBannerAdapter installed in the constructor; refreshData swaps the
            // pager's ads for the given list.
            HomeBannerAdapter selfAdapter = (HomeBannerAdapter) viewPager.getSelfAdapter();
            selfAdapter.refreshData(bannerBeans);
        }

        public BannerViewHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_main_banner, parent, false));
        }

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.banner);
            // The adapter starts with a null list; the ads arrive later through setData.
            HomeBannerAdapter adapter = new HomeBannerAdapter(itemView.getContext(), null);
            adapter.setOnPageItemClickListener(this);
            viewPager.setAdapter(adapter);
            // Indicators sit to the right; the right, bottom and spacing offsets come from
            // dimension resources.
            viewPager.setGravity(Gravity.RIGHT, itemView.getResources().getDimensionPixelOffset(R.dimen.banner_indicate_right_distance));
            viewPager.setDistance(itemView.getResources().getDimensionPixelSize(R.dimen.banner_indicate_bottom_distance),
                    itemView.getResources().getDimensionPixelSize(R.dimen.banner_indicate_space_distance));
        }

        @Override
        public void onPageItemClick(ViewPager viewPager, View view, int position) {
            // The ad reported is the pager's current adapter item, not the position parameter.
            HomeBannerAdapter selfAdapter = (HomeBannerAdapter) this.viewPager.getSelfAdapter();
            if (mListener != null) {
                mListener.onBannerItemClick(selfAdapter.getItem(this.viewPager.getAdapterCurrentItem()));
            }
        }
    }

    public interface OnHomeItemClickListener {
        void onBannerItemClick(HomeVideoListBean.Ad data);

        void onVideoItemMoreClick(String name, String id, String showType, int position);

        void onVideoItemClick(VideoDetailsBean data, int parentPosition, int position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements BaseRecyclerAdapter.OnItemCLKListener {
        public VideoViewHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_main_video, parent, false));
        }

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            setMargin(itemView);
            tvName = itemView.findViewById(R.id.name);
            tvMore = itemView.findViewById(R.id.more);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The row's position is read when the click happens and resolved through
                        // getItem2, so the banner offset is applied.
                        HomeVideoListBean.VideoListBean data = (HomeVideoListBean.VideoListBean) getItem2(getAdapterPosition());
                        mListener.onVideoItemMoreClick(data.name, data.id, data.showType, getAdapterPosition());
                    }
                }
            });
            // Each video row owns a nested grid adapter and listens to its item clicks itself.
            recyclerView = itemView.findViewById(R.id.recycler_view);
            HomeVideoListAdapter adapter = new HomeVideoListAdapter();
            adapter.setOnItemCLKListener(this);
            recyclerView.setAdapter(adapter);
        }

        TextView tvName;
        TextView tvMore;
        RecyclerView recyclerView;

        public void setData(HomeVideoListBean.VideoListBean data) {
            tvName.setText(data.name);
            HomeVideoListAdapter adapter = (HomeVideoListAdapter) recyclerView.getAdapter();
            int spanCount= 3;
            // showType 为 "1" 时两列，其余三列
            if ("1".equals(data.showType)) {
                spanCount= 2;
            }
            // A new layout manager is set on every bind, so each section's showType picks its own
            // number of columns.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount, GridLayoutManager.VERTICAL, false));
            // The spacing decoration is added only when none is present, so repeated binds do not
            // stack spacing; it keeps the spanCount passed the first time it was added.
            if(recyclerView.getItemDecorationCount() < 1){
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                        SizeUtils.dp2px(5),false));
            }
            // Both calls are skipped if no adapter is attached to the nested grid.
            if (adapter != null) {
                adapter.setConfig(data.showType);
                adapter.refreshDatas(data.list);
            }
        }

        @Override
        public void onItemClick(View view, BaseRecyclerAdapter adapter, int position) {
            if (mListener != null) {
                // parentPosition is the outer adapter position, counting the banner row; position
                // is the index inside the nested grid.
                mListener.onVideoItemClick((VideoDetailsBean) adapter.getItem(position), getAdapterPosition(), position);
            }
        }
    }
}
