/*
 * Checks with the SDK server whether an incremental resource update is available, using the
 * current resource, its version and the target resource taken from an input Bundle. Missing input
 * gives status -1 with no request. Otherwise the server response becomes a result Bundle holding a
 * status and, on success, a nested Bundle with the resource type, URL and version.
 */
package cn.uc.gamesdk.update.increment;

import android.os.Bundle;

import cn.uc.gamesdk.lib.log.Logger;
import cn.uc.gamesdk.lib.net.SdkServerClient;
import cn.uc.gamesdk.lib.net.ServerResponse;
import cn.uc.gamesdk.lib.util.StringUtil;

import org.json.JSONObject;

/**
 * 增量更新检查器
 * 
 */
public class IncrementUpdateChecker
{
    
    private final static String TAG = "IncrementUpdateCheck";
    
    /**
     * 检查增量更新资源
     * 
     * @param data
     * @return 结果包，含状态码和数据
     */
    public static Bundle checkUpdate(Bundle data)
    {
        Bundle result = null;
        
        String currResource = data.getString("currResource");
        String currResourceVer = data.getString("currResourceVer");
        String upResource = data.getString("upResource");
        // All three keys must be non-empty, and any one missing skips the server call entirely.
        if (StringUtil.isEmpty(currResourceVer) || StringUtil.isEmpty(currResource) || StringUtil.isEmpty(upResource))
        {
            result = buildResult(-1, null);
        }
        else
        {
            // 请求sdkserver检查增量更新
            IncrementCheckRequest req = new IncrementCheckRequest();
            req.setCurrResource(currResource);
            req.setCurrResourceVer(currResourceVer);
            req.setUpResource(upResource);
            
            Logger.debug(TAG,
                "checkUpdate",
                "检查下载－请求sdkserver,service=update.increment.check的data数据" + req.toJson().toString());
            
            ServerResponse resp = SdkServerClient.request("update.increment.check",
                req, "update_4.0.0.3");
            Logger.debug(TAG, "checkUpdate", "检查下载－请求sdkserver,service=update.increment.check的响应=" + resp.getRawResponse());
            // 检查是否获取到增量更新信息
            if (resp.isSuccess())
            {
                // On success the payload is cast to a JSONObject, and absent fields fall back to
                // type 1 and empty strings, so callers still get all three keys.
                JSONObject json = (JSONObject) resp.getData();
				int resourceType = json.optInt(
					"resourceType", 1);
				String resourceUrl = json.optString(
					"resourceUrl", "");
				String resourceVer = json.optString(
					"resourceVer", "");
                
                Bundle b = new Bundle();
				b.putInt("resourceType",
					resourceType);
				b.putString("resourceUrl",
					resourceUrl);
				b.putString("resourceVer",
					resourceVer);
                 
                result = buildResult(1, b);
            }
            else
            {
                // Failure forwards the response's status code with a null data entry.
                result = buildResult(resp.getStatusCode(), null);
            }
        }
        
        return result;
    }

	/**
	 * 负责打包结果返回包
	 * 
	 * @param status
	 *            包状态码
	 * @param data
	 *            包数据
	 * @return
	 */
	private static final Bundle buildResult(int status, Bundle data) {
		Bundle result = new Bundle();
		result.putInt("status", status);
		// Data is null for every non-success result, so readers of the data key must handle its
		// absence.
		result.putBundle("data", data);
		return result;
	}
}
