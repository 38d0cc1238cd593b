/*
 * Scrapes four section pages inside its constructor and appends the parsed items to
 * News_feed_task's static lists, so those lists must already exist. The fields hold the current
 * URL, item and document between steps. Any IOException from a fetch leaves the constructor at
 * once; lists for pages already handled keep their items. Each page is parsed with the same box,
 * link, paragraph and image selectors that NewsListing uses for section pages.
 */
package com.news.newsroom;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class indiastoday {
    String geturl;
    Home_feed_POJO pojo;
    Document doc;
    public indiastoday() throws IOException {
        int counter=0;
        // Indices 0 and 1 are handled here and 2 and 3 in the next loop, each index with its own
        // branch that picks the target list.
        for(int i=0;i<=1;i++) {
            geturl=comman.indiaStroyurlArray[i];
            System.out.println("url" +geturl);
            // A blocking fetch, so the constructor must only be called off the main thread.
            doc= Jsoup.connect(geturl).get();
            if(i==0) {
                for (Element box : doc.select("div.boxcontlist").select("div.box")) {
                    pojo = new Home_feed_POJO();
                    pojo.setTitle(box.getElementsByClass("posrel").select("a[href]").attr("title"));
                    pojo.setDesc(box.getElementsByClass("innerbox").select("p").text());
                    pojo.setImgPath(box.getElementsByClass("posrel").select("img").attr("data-original"));
                    News_feed_task.indiaArr.add(pojo);
                    // On each page, counter counts the items added; the loop breaks after the
                    // fourth add, so a page with 10 boxes puts only 4 items into its list.
                    counter++;
                    if (counter==4){
                        break;
                    }
                }
                // Reset so the next page starts counting from zero.
                counter=0;
            }else if(i==1){
                for (Element box : doc.select("div.boxcontlist").select("div.box")) {
                    pojo = new Home_feed_POJO();
                    pojo.setTitle(box.getElementsByClass("posrel").select("a[href]").attr("title"));
                    pojo.setDesc(box.getElementsByClass("innerbox").select("p").text());
                    pojo.setImgPath(box.getElementsByClass("posrel").select("img").attr("data-original"));
                    News_feed_task.worldArr.add(pojo);
                    counter++;
                    if (counter==4){
                        break;
                    }
                }
                counter=0;
            }
        }
        for(int i=2;i<=3;i++) {
            geturl=comman.indiaStroyurlArray[i];
            System.out.println("url" +geturl);
            doc= Jsoup.connect(geturl).get();
            // Reset at the start of each page in the second loop.
            counter=0;
            if(i==2) {
                for (Element box : doc.select("div.boxcontlist").select("div.box")) {
                    pojo = new Home_feed_POJO();
                    pojo.setTitle(box.getElementsByClass("posrel").select("a[href]").attr("title"));
                    pojo.setDesc(box.getElementsByClass("innerbox").select("p").text());
                    pojo.setImgPath(box.getElementsByClass("posrel").select("img").attr("data-original"));
                    News_feed_task.cricketArr.add(pojo);
                    counter++;
                    if (counter==4){
                        break;
                    }
                }
                counter=0;
            }else if(i==3){
                for (Element box : doc.select("div.boxcontlist").select("div.box")) {
                    pojo = new Home_feed_POJO();
                    pojo.setTitle(box.getElementsByClass("posrel").select("a[href]").attr("title"));
                    pojo.setDesc(box.getElementsByClass("innerbox").select("p").text());
                    pojo.setImgPath(box.getElementsByClass("posrel").select("img").attr("data-original"));
                    News_feed_task.moviesArr.add(pojo);
                    counter++;
                    if (counter==4){
                        break;
                    }
                }
                counter=0;
            }
        }
    }
}
