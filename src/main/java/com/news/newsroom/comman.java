/*
 * Holds the app's shared configuration as public static strings: the section pages that get
 * scraped, the server endpoints, the GCM sender id, and arrays that group the page URLs for the
 * scrapers.
 */
package com.news.newsroom;

public class comman     {
    public static String urlindia="http://indiatoday.intoday.in/section/114/1/india.html";
    public static String urlworld="http://indiatoday.intoday.in/section/113/1/world.html";
    public static String urlcricket="http://indiatoday.intoday.in/section/214/1/cricket.html";
    public static String urlmovies="http://indiatoday.intoday.in/section/67/1/movies.html";
    public static String url="http://indiatoday.intoday.in/section/84/1/sports.html";
    public static String urllifestyle="http://indiatoday.intoday.in/section/103/1/lifestyle.html";
    public static String urltoiMumbai="http://timesofindia.indiatimes.com/city/mumbai";
    public static String urltoiThane="http://timesofindia.indiatimes.com/City/Thane";
    public static String urltoiNaviMumbai="http://timesofindia.indiatimes.com/City/Navi-Mumbai";
    public static String urlzeenews="http://zeenews.india.com/state/maharashtra";
    public static String insertGcmUser="http://www.feedhub.example/insertgcmUsers.php";
    public static String GcmClientId="YOUR_GCM_SENDER_ID";
    public static String getAlert="http://feedhub.example/Alert.php";

    /**
     * Order matters: indiastoday reads indices 0 to 3 and writes them into indiaArr, worldArr,
     * cricketArr and moviesArr in that order, so reordering moves pages into the wrong list.
     */
    static String[] indiaStroyurlArray={urlindia,urlworld,urlcricket,urlmovies};
    static String[] mumbaiParseArray={urltoiMumbai,urltoiThane,urltoiNaviMumbai};
}
