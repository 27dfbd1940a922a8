/*
 * Stand-in for Huawei ML Kit's image segmentation, which no registry serves. Its analyzer works on
 * the frame's own pixels: the background colour is the mean of the border pixels, and every pixel
 * close to it is cut out (made transparent), leaving the foreground. Only the members the app calls.
 */
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

public class MLAnalyzerFactory {
    private static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    public static MLAnalyzerFactory getInstance() { return INSTANCE; }

    public MLImageSegmentationAnalyzer getImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        return new MLImageSegmentationAnalyzer(setting);
    }
}
