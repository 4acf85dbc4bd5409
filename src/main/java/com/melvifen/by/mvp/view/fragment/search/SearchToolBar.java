/*
 * A search bar view that inflates layout_search into itself and passes user actions to a
 * SearchCallback. The keyboard search action and the search button both run startSearch. The clear
 * icon empties the input and calls clear, and the cancel text calls cancel. A text listener shows
 * cancel while the input is empty and shows clear plus search once it has text. setSearchCallback
 * must be called before the user interacts, since every handler calls the callback directly.
 */
package com.melvifen.by.mvp.view.fragment.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;

public class SearchToolBar extends LinearLayout {
    private EditText mEdInput;
    private TextView mTvCancel;
    private TextView mTvSearch;
    private ImageView mImgClear;
    private String mSearchWord;

    private SearchCallback mSearchCallback;

    public void setSearchCallback(SearchCallback searchCallback) {
        mSearchCallback = searchCallback;
    }

    public SearchToolBar(Context context) {
        super(context);
        initView();
    }

    public SearchToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this bar as parent attaches the layout to it. Focus is requested at once so
     * the input is active when the bar appears.
     */
    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.layout_search, this);
        mEdInput = view.findViewById(R.id.search_ed_input);
        mTvCancel = view.findViewById(R.id.search_tv_cancel);
        mTvSearch = view.findViewById(R.id.search_tv_search);
        mImgClear = view.findViewById(R.id.search_img_clear);
        mEdInput.setFocusable(true);
        mEdInput.setFocusableInTouchMode(true);
        mEdInput.requestFocus();
        setListener();
    }

    /**
     * Text is only replaced when it differs from the last searched word. mSearchWord changes only
     * in startSearch, and setting text here never starts a search.
     */
    public void setSearch(String word) {
        if (!TextUtils.equals(mSearchWord, word)) {
            mEdInput.setText(word);
        }
    }

    public void setHint(String hint) {
        mEdInput.setHint(hint);
    }

    private void setListener() {
        mEdInput.setOnEditorActionListener((v, actionId,  event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
            }
            // Returning false leaves the editor action to the default handling as well.
            return false;
        });

        RxTextView.afterTextChangeEvents(mEdInput).subscribe(textViewAfterTextChangeEvent -> {
            if (TextUtils.isEmpty(mEdInput.getText().toString())) {
                mImgClear.setVisibility(GONE);
                mTvSearch.setVisibility(GONE);
                mTvCancel.setVisibility(VISIBLE);
            } else {
                mImgClear.setVisibility(VISIBLE);
                mTvSearch.setVisibility(VISIBLE);
                mTvCancel.setVisibility(GONE);
            }
        });

        RxView.clicks(mImgClear).subscribe(unit -> {
            mEdInput.setText("");
            mSearchCallback.clear();
        });
        RxView.clicks(mTvCancel).subscribe(unit -> {mSearchCallback.cancel();});
        RxView.clicks(mTvSearch).subscribe(unit -> {startSearch();});
    }

    /**
     * The word is recorded before the empty check. Empty input shows a prompt toast and never
     * reaches the callback.
     */
    private void startSearch() {
            mSearchWord = mEdInput.getText().toString();
            if (TextUtils.isEmpty(mSearchWord)) {
                ToastUtils.showToastLong("请输入搜索内容");
                return;
            }
            mSearchCallback.search(mSearchWord);
    }
}
