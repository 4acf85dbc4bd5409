/*
 * Full-screen PDF viewer. The viewer gets a URL and a title through newStart's extras. initView
 * binds the title bar and PDF view and pads the status bar. initData sets the title, enables zoom
 * and loads the document.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.p.component_base.widget.CustomTitleBar;
import com.wdeo3601.pdfview.PDFView;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;

public class PdfActivity extends BaseActivity {

    private CustomTitleBar mCustomTitleBar;
    private PDFView pdfView;

    /**
     * Puts the "url" and "title" extras that initData reads back.
     */
    public static void newStart(Context context, String url, String title) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pdf;
    }


    @Override
    protected void initView() {
        mCustomTitleBar = (CustomTitleBar) bindViewById(R.id.mCustomTitleBar);
        pdfView = (PDFView) bindViewById(R.id.pdf_view);
        View mViewBar = findViewById(R.id.bar_view);
        // ImmersionBar uses bar_view as the status bar placeholder.
        ImmersionBar.with(this).statusBarView(mViewBar).init();

        // Only the left button has an action, closing the screen; the right click does nothing.
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        // The title is set even when the URL is missing, so the bar still shows it.
        mCustomTitleBar.setCenterText(title);
        pdfView.isCanZoom(true);
        // With a null or empty URL nothing is loaded and the viewer stays blank.
        if (!TextUtils.isEmpty(url)) {
            pdfView.showPdfFromUrl(url);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
