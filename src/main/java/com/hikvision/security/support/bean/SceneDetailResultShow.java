/*
 * An empty class with no fields, constructors or methods.
 */
package com.hikvision.security.support.bean;

public class SceneDetailResultShow {
}
