/*
 * Stand-in for the Client of Aliyun's facebody20191230 SDK; the SDK's models and Tea runtime stay
 * the real ones on the class path. The real GenerateHumanAnimeStyleAdvance first asks Aliyun's fixed
 * open-platform host (openplatform.aliyuncs.com) for an OSS upload authorization, uploads to a bucket
 * host under Aliyun's domain and only then calls the API at the configured endpoint, so no setting
 * can point that chain at this machine. This stand-in posts the picture straight to the configured
 * endpoint (the backend replacement's facebody/GenerateHumanAnimeStyle, stubs/backend CloudHandlers),
 * signed with the secret as the imageseg stand-in does it, and returns the reply in the SDK's response
 * model; a refusal becomes the TeaException the SDK throws, with the service's code and message.
 */
package com.aliyun.facebody20191230;

import com.aliyun.facebody20191230.models.GenerateHumanAnimeStyleAdvanceRequest;
import com.aliyun.facebody20191230.models.GenerateHumanAnimeStyleResponse;
import com.aliyun.tea.TeaModel;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.models.RuntimeOptions;
import java.net.URLEncoder;
import java.util.Map;

public class Client {
    private final Config config;

    public Client(Config config) {
        this.config = config;
    }

    public GenerateHumanAnimeStyleResponse generateHumanAnimeStyleAdvance(GenerateHumanAnimeStyleAdvanceRequest request,
            RuntimeOptions runtime) throws Exception {
        // The RuntimeOptions are ignored, so their timeout and retry settings have no effect here,
        // unlike in the SDK.
        Map<String, Object> map = com.aliyun.imageseg20191230.Client.post(config,
                "facebody/GenerateHumanAnimeStyle?AlgoType=" + URLEncoder.encode(request.algoType, "UTF-8"), request.imageURLObject);
        return TeaModel.toModel(map, new GenerateHumanAnimeStyleResponse());
    }
}
