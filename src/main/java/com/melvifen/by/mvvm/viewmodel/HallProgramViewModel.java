/*
 * Supplies fixed sample data for a program hall screen. The constructor fills three LiveData lists
 * with hosts, categories and programs, and a fourth LiveData holds the selected category position,
 * starting at 0. Each program links to a category through its last constructor argument, which
 * matches a category id string. Both loadMockData and setSelectedCategoryPosition use setValue, so
 * they must run on the main thread.
 */
package com.melvifen.by.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melvifen.by.mvvm.model.HostInfo;
import com.melvifen.by.mvvm.model.ProgramCategory;
import com.melvifen.by.mvvm.model.ProgramInfo;

import java.util.ArrayList;
import java.util.List;

public class HallProgramViewModel extends ViewModel {

    private MutableLiveData<List<HostInfo>> hosts = new MutableLiveData<>();
    private MutableLiveData<List<ProgramCategory>> categories = new MutableLiveData<>();
    private MutableLiveData<List<ProgramInfo>> programs = new MutableLiveData<>();
    /**
     * Starts at 0 before any selection is made. Read as an index into the categories list, 0 is
     * the entry whose id is "1".
     */
    private MutableLiveData<Integer> selectedCategoryPosition = new MutableLiveData<>(0);

    public HallProgramViewModel() {
        loadMockData();
    }

    /**
     * These getters return the mutable holders themselves, so callers can also set values
     * directly.
     */
    public MutableLiveData<List<HostInfo>> getHosts() { return hosts; }
    public MutableLiveData<List<ProgramCategory>> getCategories() { return categories; }
    public MutableLiveData<List<ProgramInfo>> getPrograms() { return programs; }
    public MutableLiveData<Integer> getSelectedCategoryPosition() { return selectedCategoryPosition; }

    /**
     * There is no range check: negative or out-of-range positions are stored and passed to
     * observers as given.
     */
    public void setSelectedCategoryPosition(int position) {
        selectedCategoryPosition.setValue(position);
    }

    /**
     * Calling this again replaces each of the three lists and notifies observers once more. The
     * selected position is left unchanged.
     */
    public void loadMockData() {
        // 主播列表
        List<HostInfo> hostList = new ArrayList<>();
        hostList.add(new HostInfo("1", "https://randomuser.me/api/portraits/women/1.jpg", "主播1"));
        hostList.add(new HostInfo("2", "https://randomuser.me/api/portraits/men/1.jpg", "主播2"));
        hostList.add(new HostInfo("3", "https://randomuser.me/api/portraits/women/2.jpg", "主播3"));
        hostList.add(new HostInfo("4", "https://randomuser.me/api/portraits/men/2.jpg", "主播4"));
        hostList.add(new HostInfo("5", "https://randomuser.me/api/portraits/women/3.jpg", "主播5"));
        hostList.add(new HostInfo("6", "https://randomuser.me/api/portraits/men/3.jpg", "主播6"));
        hostList.add(new HostInfo("7", "https://randomuser.me/api/portraits/women/4.jpg", "主播7"));
        hostList.add(new HostInfo("8", "https://randomuser.me/api/portraits/men/4.jpg", "主播8"));
        hosts.setValue(hostList);

        // 分类列表
        List<ProgramCategory> categoryList = new ArrayList<>();
        categoryList.add(new ProgramCategory("1", "试音"));
        categoryList.add(new ProgramCategory("2", "互动"));
        categoryList.add(new ProgramCategory("3", "狼人杀"));
        categoryList.add(new ProgramCategory("4", "游戏"));
        categories.setValue(categoryList);

        // 节目列表（为每个分类添加若干节目）
        List<ProgramInfo> programList = new ArrayList<>();
        // 分类1的节目
        programList.add(new ProgramInfo("1", "谁是卧底", "按局收费", "约9分钟/局", "1"));
        // The third argument is null for most programs, so any code that reads it must handle
        // null.
        programList.add(new ProgramInfo("2", "数字炸弹", null, "约9分钟/局", "1"));
        // 分类2的节目
        programList.add(new ProgramInfo("3", "不能说的秘密", null, "约9分钟/局", "2"));
        programList.add(new ProgramInfo("4", "喊数字", null, "约9分钟/局", "2"));
        programList.add(new ProgramInfo("5", "雾里看花", null, "约18分钟/局", "2"));
        // 分类3的节目
        programList.add(new ProgramInfo("6", "麦序惩罚", null, "约18分钟/局", "3"));
        programList.add(new ProgramInfo("7", "狼人杀标准局", "按局收费", "约30分钟/局", "3"));
        programList.add(new ProgramInfo("8", "狼人杀高级局", "按局收费", "约40分钟/局", "3"));
        // 分类4的节目
        programList.add(new ProgramInfo("9", "谁是卧底", "按局收费", "约9分钟/局", "4"));
        programList.add(new ProgramInfo("10", "数字炸弹", null, "约9分钟/局", "4"));
        programList.add(new ProgramInfo("11", "你画我猜", null, "约15分钟/局", "4"));

        // All eleven programs are published together, and this class does no filtering by the
        // selected category.
        programs.setValue(programList);
    }
}
