/*
 * Base activity for speech recording and scoring screens. initView reads the online and VAD flags
 * from the launching intent. createCoreParam then fills the AIConfig singleton, builds cloud or
 * local engine parameters, and hands them to the subclass through startCore. releaseEngine
 * destroys whatever engine the field holds, and onDestroy calls it. The class also provides a
 * full-width to half-width character converter.
 */
package controller.home;

import android.os.Bundle;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;
import com.lanvatia.core.CoreType;
import com.lanvatia.core.Engine;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.util.FileHelper;
import com.obdera.lilyenglish.BaseActivity;

import app.constants.AppConfig;

import java.util.ArrayList;
import java.util.List;

import model.Utils.LogUtil;

/**
 *
 *  录音评测具体配置
 */

public abstract class VoiceBaseActivity extends BaseActivity {
    /**
     * The field starts false, but initView overwrites it from the intent with a default of true,
     * so createCoreParam must run after initView.
     */
    protected boolean isOnline = false;

    //录音
    protected boolean isSpeaking = false;
    protected CoreType coreType;
    protected boolean isRecording = false;
    /**
     * The field starts true, but initView replaces it with the intent extra, which defaults to
     * false.
     */
    protected boolean isVadLoad = true;
    protected RecordFile recordFile;
    /**
     * The singleton is fetched when the activity is constructed, and onDestroy drops the
     * reference.
     */
    protected CoreService coreService = CoreService.getInstance();//初始化引擎
    protected Engine engine;
    protected String recordFileName="";
    protected String recordDirPath="";

    /**
     * Nulling after destory makes a second call do nothing.
     */
    protected void releaseEngine() {
        if (engine != null) {
            engine.destory();
            engine = null;
        }
    }

    protected void createCoreParam() {
        CoreCreateParam coreCreateParam;
        // Runs first so the singleton holds keys and paths before either parameter set is built.
        configureAIConfig();
        if (isOnline) {
            coreCreateParam = new CoreCreateParam(AppConfig.serverUrl, 20, 60
                    , isVadLoad);
            // These repeat the constructor's 20 and 60 as the connect and server timeouts.
            coreCreateParam.setCloudConnectTimeout(20);
            coreCreateParam.setCloudServerTimeout(60);
        } else {
            String recDir = FileHelper.getFilesDir(this).getAbsolutePath();

            List<NativeResource> nativeResources = new ArrayList<NativeResource>();
            // Local scoring loads one native resource each for the sentence, word and pred score
            // core types.
            nativeResources.add(new NativeResource(CoreType.en_sent_score));
            nativeResources.add(new NativeResource(CoreType.en_word_score));
            nativeResources.add(new NativeResource(CoreType.en_pred_score));
            coreCreateParam = new CoreCreateParam(nativeResources
                    , isVadLoad);        }

        coreCreateParam.setProfEnable(true);
        // The profiling output goes to the same Log.txt file that configureAIConfig sets as the
        // log path.
        coreCreateParam.setProfOutput(FileHelper.getFilesDir(getBaseContext()).getAbsolutePath() + "/Log.txt");
        LogUtil.log_I("cxd", "Log.txt:" + FileHelper.getFilesDir(getBaseContext()).getAbsolutePath() + "/Log.txt");

        coreCreateParam.setVadSpeechLowSeek(500);
        // Called last, after every parameter is set. Each subclass decides how the engine is
        // started from these parameters.
        startCore(coreCreateParam);

    }

    protected abstract void startCore(CoreCreateParam coreCreateParam);

    protected void configureAIConfig() {
        AIConfig aiConfig = AIConfig.getInstance();
        // The credentials and provision file come from AppConfig fields.
        aiConfig.setAppKey(AppConfig.appId);
        aiConfig.setSecretKey(AppConfig.appKey);
        aiConfig.setUserId(AppConfig.defaultUser);
        aiConfig.setDebugEnable(true);
        aiConfig.setLogPath(FileHelper.getFilesDir(getBaseContext()).getAbsolutePath() + "/Log.txt");
        aiConfig.setProvisionFile(AppConfig.encodedConfig);
        // The VAD resource is expected under vad/bin in the app's files directory.
        aiConfig.setVadRes(FileHelper.getFilesDir(this).getAbsolutePath() + "/vad/bin/vad.0.9/vad.0.9.bin");

        aiConfig.setRecordFilePath(FileHelper.getFilesDir(getBaseContext()).getAbsolutePath() + "/Records");
        aiConfig.setResdirectory(FileHelper.getFilesDir(getBaseContext()).getAbsolutePath() + "/Resources");
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Flags are read after super.initView.
        isOnline = getIntent().getBooleanExtra("isOnline", true);
        isVadLoad=getIntent().getBooleanExtra("isVadLoad",false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only clears the reference. The engine itself is released by releaseEngine after
        // super.onDestroy.
        if (coreService != null) {
            coreService = null;
        }
        releaseEngine();
    }


    /**
     * 全角转半角
     */
    public  String toHalfWidth(String src) {
        // A null src throws NullPointerException here. The conversion maps characters one for one,
        // so the length never changes.
        char[] chars = src.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == 12288)// 全角空格
            {
                chars[i] = 32;
            } else if (chars[i] > 65280 && chars[i] < 65375)// 其他字符半角(排除了空格)
            {
                // The bounds cover 65281 to 65374. For example, full-width 'Ａ' (65313) minus 65248
                // gives 65, which is 'A'.
                chars[i] = (char) (chars[i] - 65248);
            }
        }
        return new String(chars);
    }

}
