/*
 * Binds each home-page category row: a title, a "more" link, a nested grid of videos and an
 * optional ad banner. Every tap from a row is forwarded to a single OnItemMultiTypeClickListener.
 * The row's show type picks either a two-column grid with the horizontal child adapter or a
 * three-column grid with the vertical one. Ad images are matched to rows by adapter position from
 * adsBeans. setNewInstance fills that list and setNewData empties it, so ads appear only when they
 * are passed along with the data through setNewInstance.
 */
package com.nc.home.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.GlideUtils;
import com.common.widget.GridSpacingItemDecoration;
import com.nc.home.R;
import com.nc.home.view.BannerOutLayout;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.bean.home_new.HomeVideoCategoryVideoListBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoCategoryTypeAdapter extends BaseQuickAdapter<HomeVideoCategoryVideoListBean, BaseViewHolder> {
    private final String TAG = this.getClass().getSimpleName();
    private OnItemMultiTypeClickListener onItemMultiTypeClickListener;

    /**
     * Ads are indexed by row position: entry i feeds the banner of row i, and rows past the end of
     * the list get no banner.
     */
    private List<AdsBean> adsBeans = new ArrayList<>();

    /**
     * Receives the taps from every row: a child video with both its row index and child index, the
     * "more" link, and the ad banner.
     */
    public interface OnItemMultiTypeClickListener {
        void onChildListItemClicked(VideoDetailsBean videoListBean, int parentPosition, int childPosition);

        void onMoreClicked(HomeVideoCategoryVideoListBean categoryDetails, int parentPosition);

        void onAdsClicked(AdsBean ads, int parentPosition);
    }

    public void setOnItemMultiTypeClickListener(OnItemMultiTypeClickListener onItemMultiTypeClickListener) {
        this.onItemMultiTypeClickListener = onItemMultiTypeClickListener;
    }

    public HomeVideoCategoryTypeAdapter() {
        super(R.layout.item_home_page_video_list_category_video, new ArrayList<>());
    }

    public HomeVideoCategoryTypeAdapter(List<HomeVideoCategoryVideoListBean> list) {
        super(R.layout.item_home_page_video_list_category_video, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder classifyViewHolder, HomeVideoCategoryVideoListBean categoryFeatureCasePageBean) {
        // Marking the holder non-recyclable keeps RecyclerView from handing this row's view, with
        // its nested grid, to another position.
        classifyViewHolder.setIsRecyclable(false);
        AppCompatTextView tvClassify = classifyViewHolder.getView(R.id.tv_video_name);
        AppCompatTextView tvMoreClassify = classifyViewHolder.getView(R.id.tv_more_video);
        RecyclerView recyclerView = classifyViewHolder.getView(R.id.recycler_view);
        BannerOutLayout bannerOutLayout = classifyViewHolder.getView(R.id.banner_out_layout);
        ImageView ivAds = classifyViewHolder.getView(R.id.iv_ads);

        tvClassify.setText(categoryFeatureCasePageBean.getName());

        // Only the exact string "1" selects type 1; null, "2" or any other value falls to type 2.
        // For example, "1" gives two spans and the horizontal adapter, while "2" gives three spans
        // and the vertical one.
        int showType = "1".equals(categoryFeatureCasePageBean.getShowType()) ? 1 : 2;
        Log.d(TAG, "convert: " + showType);
        int spanCount = showType == 1 ? 2 : 3;
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));

        // A new child adapter is created on every bind, so the casts below always match the type
        // chosen here.
        if (showType == 1) {
            recyclerView.setAdapter(new HomeVideoCategoryVideoMultiHorizontalAdapter());
        } else {
            recyclerView.setAdapter(new HomeVideoCategoryVideoMultiVerticalAdapter());
        }

        // Turning nested scrolling off makes the inner grid scroll with the outer list instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, SizeUtils.dp2px(5), false));

        List<VideoDetailsBean> data = categoryFeatureCasePageBean.list;
        // A null or empty video list only hides the grid; the title, the "more" link and the
        // banner are still bound.
        if (data == null || data.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            if (showType == 1) {
                HomeVideoCategoryVideoMultiHorizontalAdapter adapter = (HomeVideoCategoryVideoMultiHorizontalAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.setNewData(data);
                    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                        if (onItemMultiTypeClickListener != null) {
                            // The row position is read at tap time through getAdapterPosition, so
                            // it reflects where the row is now rather than where it was when
                            // bound.
                            onItemMultiTypeClickListener.onChildListItemClicked(adapter.getItem(position), classifyViewHolder.getAdapterPosition(), position);
                        }
                    });
                }
            } else {
                HomeVideoCategoryVideoMultiVerticalAdapter adapter = (HomeVideoCategoryVideoMultiVerticalAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.setNewData(data);
                    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                        if (onItemMultiTypeClickListener != null) {
                            onItemMultiTypeClickListener.onChildListItemClicked(adapter.getItem(position), classifyViewHolder.getAdapterPosition(), position);
                        }
                    });
                }
            }
        }

        // The banner shows only when an ad exists at this row's position. With three ads and five
        // rows, rows 0 to 2 show a banner and rows 3 and 4 hide it.
        if (adsBeans.size() != 0 && classifyViewHolder.getAdapterPosition() < adsBeans.size()) {
            bannerOutLayout.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(adsBeans.get(classifyViewHolder.getAdapterPosition()).getImage(), ivAds);
            bannerOutLayout.setOnClickListener(v -> {
                if (onItemMultiTypeClickListener != null) {
                    // The ad is looked up again at click time, using the position the row has
                    // then.
                    onItemMultiTypeClickListener.onAdsClicked(adsBeans.get(classifyViewHolder.getAdapterPosition()), classifyViewHolder.getAdapterPosition());
                }
            });
        } else {
            bannerOutLayout.setVisibility(View.GONE);
        }

        tvMoreClassify.setOnClickListener(v -> {
            if (onItemMultiTypeClickListener != null) {
                onItemMultiTypeClickListener.onMoreClicked(categoryFeatureCasePageBean, classifyViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public void setNewData(@Nullable List<HomeVideoCategoryVideoListBean> data) {
        super.setNewData(data);
        // Any plain data refresh discards the ads, so every banner is hidden until setNewInstance
        // supplies a new list.
        adsBeans = new ArrayList<>();
    }

    public void setNewInstance(@Nullable List<HomeVideoCategoryVideoListBean> data, List<AdsBean> adsBeans) {
        // A null ads list becomes an empty one, so the size checks in convert never see null. The
        // ads are stored before super.setNewData so that the rebind it triggers already sees them.
        this.adsBeans = adsBeans == null ? new ArrayList<>() : adsBeans;
        super.setNewData(data);
    }
}
