/*
 * Builds an ApiService against a base URL decrypted with JsonData, which the server.chat system
 * property can replace. Each call creates a new Retrofit instance.
 */
package app.api;

import com.weldatix.randomvideochat.random_FakeCall.Receiver.JsonData;

/**
 * @description 工厂类
 */
public class ApiServiceFactory {
    private static ApiService REST_CLIENT;

    private ApiServiceFactory() {
    }

    public static ApiService getAPIService() {

        JsonData jsonData = new JsonData();
        String UrlName = null;
        try {
            UrlName = new String(jsonData.decrypt("28299F5CC94AA3740F79CF1E9E15B036255FCCA453464D2371B54E13BB1ADDA9C94D4457AB6785BBE074D23847282F9F40684EC694E83F860E9A6C3AA9FF27D3"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the server.chat property is set, its value wins over the decrypted one.
        UrlName = System.getProperty("server.chat", UrlName);

        return RetrofitClient.getClient(UrlName.trim()).create(ApiService.class);
    }
}
