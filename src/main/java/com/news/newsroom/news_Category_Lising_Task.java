/*
 * Keeps a context and a URL given at construction and has no behaviour of its own.
 */
package com.news.newsroom;

import android.content.Context;

public class news_Category_Lising_Task  {
    Context myctx;
    String myurl;
    news_Category_Lising_Task(Context ctx,String url){
        myctx=ctx;

        myurl=url;
    }
}
