/*
 * Builds a programme screen from a fragment-scoped view model. Observers clear the host and
 * category containers, and each programs emission rebuilds the program column with one inflated
 * title view per category, tagged with that category's id. A scroll listener on the program
 * ScrollView's view tree turns the scroll offset into a category index and stores it in the view
 * model. The selected-position observer then scrolls the category column so that entry is centred.
 * The isScrolling flag is shared by the listener, the jump to a category and the scroll-based
 * update, so a jump does not feed back into the selection until 300 ms after it is applied.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentHallProgramBinding;
import com.melvifen.by.databinding.ItemProgramCategoryTitleBinding;
import com.melvifen.by.mvvm.model.ProgramCategory;
import com.melvifen.by.mvvm.viewmodel.HallProgramViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 厅节目Fragment
 */
public class HallProgramFragment extends Fragment {
    /**
     * Obtained in onViewCreated through ViewModelProvider(this), so it lives as long as this
     * fragment, not its view.
     */
    private HallProgramViewModel viewModel;
    /**
     * Non-null only between onCreateView and onDestroyView; every callback below dereferences it.
     */
    private FragmentHallProgramBinding binding;
    /**
     * Holds the category objects appended in render order during each rebuild; it is cleared first
     * so it only reflects the latest render.
     */
    private List<Object> programItems = new ArrayList<>();
    /**
     * Set at the start of scrollToCategoryProgram and cleared 300 ms after its posted scrollTo, or
     * at once when the index is invalid; while true, scroll-driven selection updates are skipped.
     */
    private boolean isScrolling = false; // 标记是否正在滚动

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment machinery attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hall_program, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model must exist before binding.setViewModel and before observeData, which
        // reads its categories.
        viewModel = new ViewModelProvider(this).get(HallProgramViewModel.class);
        binding.setViewModel(viewModel);
        // Lets LiveData expressions in the layout refresh while this fragment is active.
        binding.setLifecycleOwner(this);
        initView();
        observeData();
    }

    private void initView() {
        // Created once so the very same instance can be added on attach and removed on detach.
        final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
            // 如果正在滚动，不处理滚动事件
            if (isScrolling) {
                return;
            }
            
            // 在滚动监听中更新分类选中状态
            updateCategoryByScroll();
        };
        // A view's ViewTreeObserver can differ between attachments, so the listener is
        // re-registered on each attach and removed on detach.
        binding.svPrograms.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Registers on the tree of the current attachment.
                v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
        });
        // If the view is already attached, no attach callback fires for this attachment, so the
        // listener is registered directly.
        if (binding.svPrograms.isAttachedToWindow()) {
            binding.svPrograms.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }
    private void observeData() {
        viewModel.getHosts().observe(getViewLifecycleOwner(), hosts -> {
            binding.llHosts.removeAllViews();
        });
        viewModel.getCategories().observe(getViewLifecycleOwner(), categories -> {
            binding.llCategory.removeAllViews();
        });

        // 简化的节目列表渲染 - 重新获取最新的数据列表
        viewModel.getPrograms().observe(getViewLifecycleOwner(), programs -> {
            // The column is rebuilt from scratch on every programs emission; old title views are
            // dropped.
            binding.llPrograms.removeAllViews();
            programItems.clear();
            
            // 重新获取最新的分类数据
            List<ProgramCategory> currentCategories = viewModel.getCategories().getValue();
            // Categories are read once here rather than observed, so if programs arrive before
            // categories no titles are drawn until programs emit again.
            if (currentCategories != null) {
                for (ProgramCategory category : currentCategories) {
                    // 添加分类标题
                    programItems.add(category);
                    // The parent is passed only for layout params; the view is attached later by
                    // addView.
                    View categoryView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_program_category_title, binding.llPrograms, false);
                    
                    // 设置分类标签ID，用于滚动到指定位置
                    categoryView.setTag("category_title");
                    // Two tags per title: the plain tag marks title views and the keyed tag holds
                    // the id that both scroll methods match; those methods accept only String ids.
                    categoryView.setTag(R.id.tag_category_id, category.getId());
                    
                    // 尝试使用数据绑定，如果失败则使用传统方式
                    try {
                        // bind returns null when the layout is not a data-binding layout; both
                        // that case and an exception fall back to setting the name text directly.
                        ItemProgramCategoryTitleBinding categoryBinding = DataBindingUtil.bind(categoryView);
                        if (categoryBinding != null) {
                            categoryBinding.setCategory(category);
                            categoryBinding.executePendingBindings();
                        } else {
                            // 尝试找到TextView并直接设置文本
                            TextView tvCategoryTitle = categoryView.findViewById(R.id.tvCategoryTitle);
                            if (tvCategoryTitle != null) {
                                tvCategoryTitle.setText(category.getName());
                            }
                        }
                    } catch (Exception e) {
                        // 数据绑定失败，使用传统方式
                        TextView tvCategoryTitle = categoryView.findViewById(R.id.tvCategoryTitle);
                        if (tvCategoryTitle != null) {
                            tvCategoryTitle.setText(category.getName());
                        }
                    }
                    
                    // Titles are added in category order, so child order matches list order.
                    binding.llPrograms.addView(categoryView);

                }
            }
        });

        // 分类选中联动
        viewModel.getSelectedCategoryPosition().observe(getViewLifecycleOwner(), position -> {
            // Each new selected position re-centres the category column.
            updateCategorySelection(position);
        });
    }

    /**
     * Scrolls the category column so the entry at position sits in the middle of its ScrollView.
     */
    private void updateCategorySelection(int position) {
        // 确保分类列表已经加载完成
        if (binding.llCategory.getChildCount() == 0) {
            return; // 分类列表还未加载完成，直接返回
        }
        
        // Relies on llCategory's direct parent being the ScrollView that scrolls it.
        ScrollView leftScroll = (ScrollView) binding.llCategory.getParent();
        // getChildAt returns null for an out-of-range position, which the check below handles.
        View selectedView = binding.llCategory.getChildAt(position);
        if (selectedView != null && leftScroll != null) {
            // 计算Y轴位置，使选中的分类标题居中显示
            int scrollViewHeight = leftScroll.getHeight();
            int selectedViewHeight = selectedView.getHeight();
            // Example: scroll view height 600, entry height 100, entry top 1000 gives 1000 - 250 =
            // 750; an entry top of 100 gives -150, clamped to 0 on the next line.
            int targetY = selectedView.getTop() - (scrollViewHeight - selectedViewHeight) / 2;
            // 确保不会滚动到负值
            targetY = Math.max(0, targetY);
            // Animated scroll; the call is skipped when the entry or scroll view is missing.
            leftScroll.smoothScrollTo(0, targetY);
        }
    }

    // 滚动到指定分类的节目位置
    private void scrollToCategoryProgram(int categoryIndex) {
        // 设置滚动标志，防止滚动监听器干扰
        isScrolling = true;
        
        // 获取当前分类列表
        List<ProgramCategory> currentCategories = viewModel.getCategories().getValue();
        // Category index selects the target id; the child views are then searched by that id,
        // since child index and category index are matched only through the tags.
        if (currentCategories != null && categoryIndex < currentCategories.size()) {
            ProgramCategory targetCategory = currentCategories.get(categoryIndex);
            
            // 遍历LinearLayout中的所有子View，找到对应的分类标题
            for (int i = 0; i < binding.llPrograms.getChildCount(); i++) {
                View childView = binding.llPrograms.getChildAt(i);
                // Only views carrying the title marker tag are compared.
                if (childView.getTag() instanceof String && "category_title".equals(childView.getTag())) {
                    // 从setTag(Object)中获取分类ID进行比较
                    Object categoryIdObj = childView.getTag(R.id.tag_category_id);
                    // Non-String ids read as null and never match.
                    String categoryId = categoryIdObj instanceof String ? (String) categoryIdObj : null;
                    if (categoryId != null && categoryId.equals(targetCategory.getId())) {
                        // 找到目标分类，滚动到该位置
                        final int finalI = i;
                        // Posting defers the jump until pending layout has run, so getTop returns
                        // the laid-out position.
                        binding.svPrograms.post(() -> {
                            // Immediate jump; the scroll listener fires but returns early because
                            // isScrolling is still true.
                            binding.svPrograms.scrollTo(0, binding.llPrograms.getChildAt(finalI).getTop());
                            
                            // 延迟重置滚动标志
                            new Handler().postDelayed(() -> {
                                // Once the flag clears, the selection is recomputed from the final
                                // scroll position.
                                isScrolling = false;
                                // 滚动完成后更新分类选中状态，但不触发滚动
                                updateCategoryByScroll();
                            }, 300);
                        });
                        // Stops at the first title whose id matches.
                        break;
                    }
                }
            }
        } else {
            // No scroll is scheduled on this branch, so the flag is reset at once.
            isScrolling = false; // 分类数据无效时重置滚动标志
        }
    }

    // 根据滚动位置更新分类选中状态
    private void updateCategoryByScroll() {
        // 如果正在滚动，不更新分类选中状态
        if (isScrolling) {
            return;
        }
        
        // Current scroll offset, used to convert child positions to viewport coordinates.
        int scrollY = binding.svPrograms.getScrollY();
        ProgramCategory currentCategory = null;
        // Stays -1 until a fully-in-view title is found.
        int currentCategoryIndex = -1;

        // 检查是否有分类数据
        List<ProgramCategory> categories = viewModel.getCategories().getValue();
        // Without categories the selection is left unchanged.
        if (categories == null || categories.isEmpty()) {
            return;
        }

        // 遍历所有分类，找到当前显示的分类
        for (int i = 0; i < binding.llPrograms.getChildCount(); i++) {
            View childView = binding.llPrograms.getChildAt(i);
            if (childView.getTag() instanceof String && "category_title".equals(childView.getTag())) {
                // 从setTag(Object)中获取分类ID进行比较
                Object categoryIdObj = childView.getTag(R.id.tag_category_id);
                String categoryId = categoryIdObj instanceof String ? (String) categoryIdObj : null;
                if (categoryId != null) {
                    // Example: title top 1200, bottom 1260, scrollY 1220 gives childTop -20 and
                    // childBottom 40, so the title straddles the viewport top.
                    int childTop = childView.getTop() - scrollY;
                    int childBottom = childView.getBottom() - scrollY;

                    // 如果分类标题在可视区域内或部分可见
                    if ((childTop <= 0 && childBottom > 0) ||
                        (childTop >= 0 && childTop < binding.svPrograms.getHeight())) {
                        // 找到对应的分类对象
                        for (int j = 0; j < categories.size(); j++) {
                            // j indexes the categories list, which is what the view model's
                            // selected position refers to.
                            if (categories.get(j).getId().equals(categoryId)) {
                                currentCategory = categories.get(j);

                                // 如果分类标题跨越可视区域顶部，立即更新
                                if (childTop <= 0 && childBottom > 0) {
                                    // A title straddling the top edge wins at once and ends the
                                    // search.
                                    viewModel.setSelectedCategoryPosition(j);
                                    return;
                                }

                                // 记录找到的分类，但继续遍历以找到最后一个可见的分类
                                currentCategoryIndex = j;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // 如果找到了可见分类且没有分类标题跨越顶部，则选择最后一个找到的可见分类
        if (currentCategory != null && currentCategoryIndex >= 0) {
            // Reached only when no title straddles the top edge.
            viewModel.setSelectedCategoryPosition(currentCategoryIndex);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy so the fragment does not hold it after its view is gone.
        binding = null;
    }

}
