package com.zaldero.manish;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.zaldero.manish";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 4;

  public static final String VERSION_NAME = "1.3";

  public static final String My_api = "http://api.example/";

  public static final String team_url = "http://images.example/ManagePlaying/TeamImages/";

  public static final String player_url = "http://images.example/ManagePlaying/PlayerImage/";
}
