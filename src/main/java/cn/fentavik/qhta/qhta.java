package cn.fentavik.qhta;

import android.os.Bundle;

import com.fentavik.Fad;

/**
 * The launcher activity. Fad reads qhtActivity while it creates its ad native, so it is set
 * before super.onCreate.
 */
public class qhta extends Fad {
    public static qhta qhtActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        qhtActivity = this;
        super.onCreate(savedInstanceState);
    }
}
