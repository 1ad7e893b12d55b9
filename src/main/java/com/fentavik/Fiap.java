package com.fentavik;

import android.app.Activity;

/** The activity that Fad builds on. */
public class Fiap extends Activity {
}
