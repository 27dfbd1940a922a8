/* Stand-in for Huawei ML Kit (see MLAnalyzerFactory): analyzer settings; the stand-in's cut uses none of them. */
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    public static class Factory {
        public Factory setExact(boolean exact) { return this; }
        public Factory setAnalyzerType(int type) { return this; }
        public Factory setScene(int scene) { return this; }
        public MLImageSegmentationSetting create() { return new MLImageSegmentationSetting(); }
    }
}
