package com.hikvision.security.support.test;

import app.database.AppDataBaseOpenCallback;
import b.v.h_2;
import b.v.v_2;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of AppDataBase, which opens the SQLite helper and tracks invalidation.
 */
public final class AppDataBase_Impl extends AppDataBase {

  @Override
  public b.y.a.c_2 a(b.v.a_2 configuration) {
    // Room compares the two hash strings with the ones stored in the database file to decide
    // whether the schema matches.
    final v_2 _openCallback = new v_2(configuration, new AppDataBaseOpenCallback(this, 1),  "674249e6cea61030b66b0358b387ea95", "5e60c12a73e17f0f093cf0ff22fd0b49");
    final b.y.a.c_2.b_2.a_2 _sqliteConfigBuilder = b.y.a.c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    final b.y.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final b.y.a.c_2 _db = configuration.a.a(_sqliteConfig);
    return _db;
  }

  @Override
  public h_2 d() {
    // There are no shadow tables or views; only the "User" table is watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, "User");
  }

}
