// Stand-in for the text-tag library (com.view.text.config.TagConfig): what a tag put before a TextView's text
// shows (TextViewExKt.addTag). Written from this app's callers.
package com.view.text.config;

public class TagConfig {

    private final Type type;
    private int imageResource;
    private String imageUrl;
    private int width;
    private int height;
    private int marginRight;
    private Align align = Align.CENTER;

    public TagConfig(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** In pixels; 0 keeps the picture's own width. */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** In pixels; 0 keeps the picture's own height. */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public Align getAlign() {
        return align;
    }

    public void setAlign(Align align) {
        this.align = align;
    }
}
