/*
 * Stand-in for Huawei ML Kit (see MLAnalyzerFactory): cuts the foreground out of a frame. Pixels
 * within THRESHOLD (summed RGB distance) of the mean border colour turn transparent. A frame with
 * nothing apart from that colour holds no person: the result has no entry.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.util.SparseArray;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    static final int THRESHOLD = 60;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {}

    public SparseArray<MLImageSegmentation> analyseFrame(MLFrame frame) {
        Bitmap src = frame.getPreviewBitmap();
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0, n = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                r += (px[i] >> 16) & 0xff; g += (px[i] >> 8) & 0xff; b += px[i] & 0xff; n++;
            }
        }
        int kept = 0;
        for (int i = 0; i < px.length; i++) {
            int d = Math.abs(((px[i] >> 16) & 0xff) - (int) (r / n)) + Math.abs(((px[i] >> 8) & 0xff) - (int) (g / n))
                + Math.abs((px[i] & 0xff) - (int) (b / n));
            if (d < THRESHOLD) px[i] = 0; else kept++;
        }
        SparseArray<MLImageSegmentation> result = new SparseArray<>();
        if (kept > 0) result.put(0, new MLImageSegmentation(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)));
        return result;
    }

    /**
     * Does nothing, where ML Kit's stop releases the analyzer's resources.
     */
    public void stop() {}
}
