/*
 * Declares an empty class with no fields or methods.
 */
package app.selririo.detail.adapter;

public class Placeholder {
}
