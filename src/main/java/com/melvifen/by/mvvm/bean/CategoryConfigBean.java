/*
 * Category configuration record that can nest child categories of the same type, forming a tree,
 * plus an optional fragment description object. The numeric fields are boxed, so they can be null
 * when no value is set.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

/**
 * Extends BaseData, so any fields it declares come along with these.
 */
public class CategoryConfigBean extends BaseData {

    private String id;
    private String name;
    private String remark;
    private String parentId;
    /**
     * Boxed Integer fields stay null until set; the int setters box their argument on the way in.
     */
    private Integer type;
    private Integer typeNo;
    private Integer sort;
    private Integer categoryType;

    /**
     * Children use this same class, so a category can hold a tree of any depth; null when unset.
     */
    private List<CategoryConfigBean> appCategoryList;

    private SpatiotemporalFragmentDto spatiotemporalFragmentDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns the boxed value, so null passes through, unlike the int getters below.
     */
    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Unboxes, so it throws NullPointerException when typeNo was never set; getSort and
     * getCategoryType behave the same way.
     */
    public int getTypeNo() {
        return typeNo;
    }

    public void setTypeNo(int typeNo) {
        this.typeNo = typeNo;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public List<CategoryConfigBean> getAppCategoryList() {
        return appCategoryList;
    }

    public void setAppCategoryList(List<CategoryConfigBean> appCategoryList) {
        this.appCategoryList = appCategoryList;
    }

    public SpatiotemporalFragmentDto getSpatiotemporalFragmentDto() {
        return spatiotemporalFragmentDto;
    }

    public void setSpatiotemporalFragmentDto(SpatiotemporalFragmentDto spatiotemporalFragmentDto) {
        this.spatiotemporalFragmentDto = spatiotemporalFragmentDto;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * CategoryConfigBean and needs one to be constructed.
     */
    public class SpatiotemporalFragmentDto {
        private String createdTime;
        private String fragmentIcon;
        private String fragmentName;
        private String id;
        /**
         * The int fields default to 0 when unset.
         */
        private int isFragment;
        private int isShow;
        /**
         * Boxed, so it can be null, unlike the int fields, which default to 0.
         */
        private Double quantity;
        private int status;
        private int type;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setFragmentIcon(String fragmentIcon) {
            this.fragmentIcon = fragmentIcon;
        }

        public String getFragmentIcon() {
            return fragmentIcon;
        }

        public void setFragmentName(String fragmentName) {
            this.fragmentName = fragmentName;
        }

        public String getFragmentName() {
            return fragmentName;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setIsFragment(int isFragment) {
            this.isFragment = isFragment;
        }

        public int getIsFragment() {
            return isFragment;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setQuantity(Double quantity) {
            this.quantity = quantity;
        }

        public Double getQuantity() {
            return quantity;
        }

    }
}
