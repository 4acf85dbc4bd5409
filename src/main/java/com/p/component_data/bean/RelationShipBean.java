/*
 * Holds one relationship category: id, title, icon, quantity and a paging marker, plus its member
 * list.
 */
package com.p.component_data.bean;

import java.util.List;

public class RelationShipBean {
    /**
     * hasPage is an int marker, and this class assigns no meaning to its values.
     */
    private int hasPage;
    private String icon;
    private String id;
    private int quantity;
    private String title;
    /**
     * Each element is a RelationShipDetailBean, the same type that RelationShipDetailListInfo
     * lists. The list is null if it was never set.
     */
    private List<RelationShipDetailBean> userGalaxyDtos;

    public int getHasPage() {
        return hasPage;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }

    public List<RelationShipDetailBean> getUserGalaxyDtos() {
        return userGalaxyDtos;
    }
}
