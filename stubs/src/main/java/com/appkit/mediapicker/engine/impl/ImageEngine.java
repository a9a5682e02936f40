// Stand-in for the app's media picker library (a renamed Matisse): the thumbnail loader; the system picker draws its own.
package com.appkit.mediapicker.engine.impl;

public class ImageEngine {
}
