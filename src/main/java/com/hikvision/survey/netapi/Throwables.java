/*
 * Lazily created singleton that hands out one shared instance of the project error declared below.
 */
package com.hikvision.survey.netapi;

/**
 * throwable显示提供
 *
 */
public class Throwables {

  public ProjectNotContainAvailblePointThrowable projectNotContainAvailblePointThrowable;

  public static Throwables instance = null;

  public static Throwables getInstance() {
    if (instance == null) {
      instance = new Throwables();
    }
    return instance;
  }

  public ProjectNotContainAvailblePointThrowable getProjectNotContainAvailblePointThrowable() {
    // The same Throwable is returned on every call, so its stack trace is the one captured when it
    // was first created; being an inner class, it needs this enclosing instance.
    if (projectNotContainAvailblePointThrowable == null) {
      projectNotContainAvailblePointThrowable = new ProjectNotContainAvailblePointThrowable();
    }
    return projectNotContainAvailblePointThrowable;
  }

  /**
   * 任务不包含可上传的扫描对象
   */
  public class ProjectNotContainAvailblePointThrowable extends Throwable {

  }
}
