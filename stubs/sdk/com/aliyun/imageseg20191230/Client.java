/*
 * Stand-in for the Client of Aliyun's imageseg20191230 SDK; the SDK's models and Tea runtime stay
 * the real ones on the class path. The real SegmentBodyAdvance and SegmentHDBodyAdvance first ask
 * Aliyun's fixed open-platform host (openplatform.aliyuncs.com) for an OSS upload authorization and
 * upload to a bucket host under Aliyun's domain before calling the API at the configured endpoint,
 * so no setting can point them at this machine. This stand-in posts the picture straight to the
 * configured endpoint (the backend replacement's imageseg/SegmentBody or imageseg/SegmentHDBody,
 * stubs/backend CloudHandlers), signed with the secret (HMAC-SHA256 of the body's SHA-256), and
 * returns the reply in the SDK's response model; a refusal becomes the TeaException the SDK throws.
 */
package com.aliyun.imageseg20191230;

import com.aliyun.imageseg20191230.models.SegmentBodyAdvanceRequest;
import com.aliyun.imageseg20191230.models.SegmentBodyResponse;
import com.aliyun.imageseg20191230.models.SegmentHDBodyAdvanceRequest;
import com.aliyun.imageseg20191230.models.SegmentHDBodyResponse;
import com.aliyun.tea.TeaException;
import com.aliyun.tea.TeaModel;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.Common;
import com.aliyun.teautil.models.RuntimeOptions;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Client {
    static final String SIGN = "ACS3-HMAC-SHA256";

    private final Config config;

    public Client(Config config) {
        this.config = config;
    }

    public SegmentBodyResponse segmentBodyAdvance(SegmentBodyAdvanceRequest request, RuntimeOptions runtime) throws Exception {
        String form = request.returnForm == null ? "" : request.returnForm;
        return TeaModel.toModel(post(config, "imageseg/SegmentBody?ReturnForm=" + form, request.imageURLObject), new SegmentBodyResponse());
    }

    public SegmentHDBodyResponse segmentHDBodyAdvance(SegmentHDBodyAdvanceRequest request, RuntimeOptions runtime) throws Exception {
        return TeaModel.toModel(post(config, "imageseg/SegmentHDBody", request.imageURLObject), new SegmentHDBodyResponse());
    }

    /** The signed POST of a picture to [path] at the endpoint; the facebody stand-in calls it too. */
    public static Map<String, Object> post(Config config, String path, InputStream imageStream) throws Exception {
        byte[] image = Common.readAsBytes(imageStream);
        // Only the hex SHA-256 of the body is signed, whereas Aliyun's ACS3-HMAC-SHA256 signs a
        // canonical request of method, path, query and headers.
        String signature = com.aliyun.openapiutil.Client.hexEncode(com.aliyun.openapiutil.Client.SignatureMethod(
                com.aliyun.openapiutil.Client.hexEncode(com.aliyun.openapiutil.Client.hash(image, SIGN)), config.accessKeySecret, SIGN));
        // Always uses plain http with no timeouts, ignoring config.protocol and the
        // RuntimeOptions, which the SDK honours.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://" + config.endpoint + "/" + path).openConnection();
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
        return map;
    }
}
