/*
 * Limits text input to mMaxLength characters, counting each bracketed emoji code as one character,
 * and trims or rejects insertions that would exceed the limit.
 */
package com.p.component_base.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxTextLengthFilter implements InputFilter {
    private int mMaxLength;
    public MaxTextLengthFilter(int max){
        mMaxLength=max;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //原字符串
        String inputText = dest.toString();

        boolean hasTUIEmoji =source.toString().contains("[TUIEmoji");

        int count=0;
        int gCount=0;
        //获取原字符串字符个，遇见表情算一个字符
        for (int i = 0; i < inputText.length(); i++) {
            char character = inputText.charAt(i);

            // Characters after '[' are skipped until ']', which counts once, so "ab[x]c" counts as
            // 4.
            if (character == '['){
                gCount=1;
            }else if (character == ']'){
                count++;
                gCount=0;
            }else if(gCount==0){
                count++;
            }
        }
        //剩余可输入字符数
        int length=mMaxLength-(count-(dend-dstart));

        // The toast appears only when the limit is 50. The room needed is one character for an
        // emoji source and the source's length otherwise.
        if(length<(hasTUIEmoji?1:end-start)){
            if(mMaxLength==50){
                ToastUtils.showToastLong("最多只能输入"+mMaxLength+"个字哦~");
            }
        }

        // With mMaxLength 5, dest "ab[x]c" and nothing replaced, length is 1. Typing "de" then
        // keeps only "d", while a source containing [TUIEmoji is kept whole whenever length is
        // positive.
        if(length<=0){
            return "";
        }else if(length>=end-start){
            // Returning null accepts the source unchanged, and returning "" rejects it.
            return null;
        }else {
            int keep=(hasTUIEmoji?source.length():start+length);
            return source.subSequence(start,keep);
        }
    }
}
