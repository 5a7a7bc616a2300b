/*
 * Runs as a started service that owns one asynchronous Paho client with a generated client id and
 * in-memory persistence. The client connects with automatic reconnect and a clean session. After
 * every successful connect it subscribes at QoS 1 to the topic stored in ShareManager under
 * "usertopic". Each arriving payload becomes a MessageEvent on the default EventBus. A failed
 * connect sets client back to null, so the next start can try again.
 */
package com.example.tmapp.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.example.tmapp.manager.ShareManager;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * 连接 MQTT 服务器，订阅用户主题（ShareManager "usertopic"），收到的消息以 MessageEvent 发到 EventBus
 */
public class MQTTService extends Service {
    private static final String TAG = "MQTTService";
    /**
     * MQTT 服务器地址
     */
    public static String HOST = "tcp://mqtt.market.example:1883";
    /**
     * Volatile because Paho callback threads set it to null while onStartCommand reads it on the
     * main thread.
     */
    private volatile MqttAsyncClient client;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A non-null client means a connect is under way or done, so repeated startService calls
        // open no second connection.
        if (client == null) {
            connect();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand and connects again.
        return START_STICKY;
    }

    private void connect() {
        try {
            client = new MqttAsyncClient(HOST, MqttAsyncClient.generateClientId(), new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    try {
                        client.subscribe(ShareManager.getString("usertopic"), 1);
                    } catch (MqttException e) {
                        Log.e(TAG, "订阅失败", e);
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Decodes the payload bytes as UTF-8 and posts from the Paho callback thread.
                    EventBus.getDefault().post(new MessageEvent(new String(message.getPayload(), StandardCharsets.UTF_8)));
                }

                @Override
                public void connectionLost(Throwable cause) {
                    Log.e(TAG, "连接断开", cause);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            options.setCleanSession(true);
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    // 连接失败，下次 startService 时重连
                    Log.e(TAG, "连接失败", e);
                    client = null;
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "连接失败", e);
            client = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client != null) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                Log.e(TAG, "断开失败", e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
