/*
 * Stand-in for the Client of Aliyun's facebody20191230 SDK; the SDK's models and Tea runtime stay
 * the real ones on the class path. The real GenerateHumanAnimeStyleAdvance first asks Aliyun's fixed
 * open-platform host (openplatform.aliyuncs.com) for an OSS upload authorization, uploads to a bucket
 * host under Aliyun's domain and only then calls the API at the configured endpoint, so no setting
 * can point that chain at this machine. This stand-in posts the picture straight to the configured
 * endpoint (the backend replacement's facebody/GenerateHumanAnimeStyle, stubs/backend CloudHandlers),
 * signed with the secret (HMAC-SHA256 of the body's SHA-256), and returns the reply in the SDK's
 * response model; a refusal becomes the TeaException the SDK throws, with the service's code and message.
 */
package com.aliyun.facebody20191230;

import com.aliyun.facebody20191230.models.GenerateHumanAnimeStyleAdvanceRequest;
import com.aliyun.facebody20191230.models.GenerateHumanAnimeStyleResponse;
import com.aliyun.tea.TeaException;
import com.aliyun.tea.TeaModel;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.Common;
import com.aliyun.teautil.models.RuntimeOptions;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Client {
    static final String SIGN = "ACS3-HMAC-SHA256";

    private final Config config;

    public Client(Config config) {
        this.config = config;
    }

    public GenerateHumanAnimeStyleResponse generateHumanAnimeStyleAdvance(GenerateHumanAnimeStyleAdvanceRequest request,
            RuntimeOptions runtime) throws Exception {
        byte[] image = Common.readAsBytes(request.imageURLObject);
        String signature = com.aliyun.openapiutil.Client.hexEncode(com.aliyun.openapiutil.Client.SignatureMethod(
                com.aliyun.openapiutil.Client.hexEncode(com.aliyun.openapiutil.Client.hash(image, SIGN)), config.accessKeySecret, SIGN));
        HttpURLConnection conn = (HttpURLConnection) new URL("http://" + config.endpoint
                + "/facebody/GenerateHumanAnimeStyle?AlgoType=" + URLEncoder.encode(request.algoType, "UTF-8")).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Authorization", SIGN + " Credential=" + config.accessKeyId + ",Signature=" + signature);
        conn.getOutputStream().write(image);
        int status = conn.getResponseCode();
        Map<String, Object> reply = Common.assertAsMap(Common.readAsJSON(status < 400 ? conn.getInputStream() : conn.getErrorStream()));
        Map<String, Object> map = new HashMap<>();
        if (status != 200) {
            map.put("code", reply.get("Code"));
            map.put("message", reply.get("Message"));
            throw new TeaException(map);
        }
        map.put("statusCode", status);
        map.put("body", reply);
        return TeaModel.toModel(map, new GenerateHumanAnimeStyleResponse());
    }
}
