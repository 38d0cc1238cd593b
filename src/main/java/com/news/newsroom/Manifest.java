/*
 * Holds one permission name as a string constant, under permission.C2D_MESSAGE.
 */
package com.news.newsroom;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.ls.gcmcode.permission.C2D_MESSAGE";
  }
}
