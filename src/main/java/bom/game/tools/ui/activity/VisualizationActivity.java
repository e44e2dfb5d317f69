/*
 * Builds a read-only screen of game graphics settings from a stored config file. onCreate reads
 * the file's text and declares a fixed list of VisualizationItem entries, each with a config key
 * and a starting value. It then scans the extracted profile line by line and copies each key's
 * value into the matching entry. The filled list is handed to a SettingsAdapter on the
 * RecyclerView, so the parsing must finish before the adapter is attached.
 */
package bom.game.tools.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.databinding.ActivityVisualizationBinding;

import java.util.ArrayList;

import app.storage.StorageFile;

import model.VisualizationItem;

import config.AllPathType;

import app.adapter.SettingsAdapter;

import app.base.BaseActivity;

import util.ViewFinder;

public class VisualizationActivity extends BaseActivity {
    public ActivityVisualizationBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVisualizationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The file path comes from AllPathType.ALL_UC_PATH, and its whole text is read once here
        // before any parsing.
        StorageFile storageFile = new StorageFile(AllPathType.ALL_UC_PATH.getPath());
        // readText() returns the file's contents, which are parsed line by line below.
        String text = storageFile.readText();

        // Each entry pairs a display title with a config key, equal-length arrays of labels and
        // values, and a starting value that stays in place when no profile line contains the key.
        ArrayList<VisualizationItem> itemList = new ArrayList<>();
        itemList.add(new VisualizationItem("游戏画质品质", "r.UserQualitySetting", new String[]{"流畅", "均衡", "高清", "HDR", "超高清"}, new String[]{"0", "1", "2", "21", "3"}, "0"));

        itemList.add(new VisualizationItem("游戏阴影开关", "r.UserShadowSwitch", new String[]{"关", "开"}, new String[]{"0", "1"}, "0"));

        itemList.add(new VisualizationItem("游戏阴影贴图等级范围", "r.MaterialQualityLevel", new String[]{"流畅", "均衡", "高清"}, new String[]{"0", "1", "2"}, "0"));

        itemList.add(new VisualizationItem("游戏阴影质量范围", "r.Shadow.MaxCSMResolution", new String[]{"低", "中", "高", "超高"}, new String[]{"4", "512", "1024", "2048"}, "0"));

        itemList.add(new VisualizationItem("游戏渲染阴影动态光源数量", "r.Shadow.CSM.MaxMobileCascades", new String[]{"低", "中", "高"}, new String[]{"0", "1", "2"}, "0"));

        itemList.add(new VisualizationItem("游戏阴影渲染范围", "r.Shadow.DistanceScale", new String[]{"低", "中", "高"}, new String[]{"0", "1", "2"}, "0"));

        itemList.add(new VisualizationItem("游戏物体反光", "r.ShadowQuality", new String[]{"关", "开"}, new String[]{"0", "1"}, "0"));

        itemList.add(new VisualizationItem("游戏帧率", "r.PUBGDeviceFPSDef", new String[]{"低", "中", "高", "超高", "极限", "90"}, new String[]{"20", "25", "30", "40", "60", "6"}, "20"));

        itemList.add(new VisualizationItem("游戏分辨率", "r.MobileContentScaleFactor", new String[]{"0.75", "0.85", "1.0", "1.25", "1.5", "1.48"}, new String[]{"0.75", "0.85", "1.0", "1.25", "1.5", "1.48"}, "0"));

        itemList.add(new VisualizationItem("游戏场景色彩渲染器", "r.Mobile.SceneColorFormat", new String[]{"关", "32位", "64位"}, new String[]{"0", "1", "2"}, "0"));

        itemList.add(new VisualizationItem("游戏画面风格", "r.UserHDRSetting", new String[]{"经典", "鲜艳", "写实", "柔和", "电影"}, new String[]{"1", "2", "3", "4", "6"}, "1"));

        itemList.add(new VisualizationItem("游戏抗锯齿开关", "r.UserMSAASetting", new String[]{"关", "开"}, new String[]{"0", "1"}, "0"));

        itemList.add(new VisualizationItem("游戏抗锯齿方法", "r.DefaultFeature.AntiAliasing", new String[]{"关", "方法1", "方法2", "方法3"}, new String[]{"0", "1", "2", "3"}, "0"));

        itemList.add(new VisualizationItem("游戏抗锯齿程度", "r.MobileMSAA", new String[]{"关", "1x", "2x", "4x"}, new String[]{"0.0", "1.0", "2.0", "4.0"}, "0.0"));

        itemList.add(new VisualizationItem("游戏网格渲染距离", "r.StaticMeshLODDistanceScale", new String[]{"低", "中", "高"}, new String[]{"0.8", "1.0", "1.3"}, "0.8"));

        itemList.add(new VisualizationItem("游戏植被渲染距离", "foliage.LODDistanceScale", new String[]{"低", "中", "高", "超高"}, new String[]{"0.6", "0.8", "1.0", "1.3"}, "0.8"));

        itemList.add(new VisualizationItem("游戏异向性过滤", "r.MaxAnisotropy", new String[]{"低", "中", "高", "超高", "极限"}, new String[]{"0", "2", "4", "6", "8"}, "0"));

        itemList.add(new VisualizationItem("游戏地面材质", "r.Streaming.PoolSize", new String[]{"低", "中", "高"}, new String[]{"200", "240", "300"}, "200"));

        itemList.add(new VisualizationItem("游戏发射器频率比列/特效范围", "r.EmitterSpawnRateScale", new String[]{"低", "高"}, new String[]{"0.5", "1.0"}, "0.5"));

        itemList.add(new VisualizationItem("OpenGL优化", "r.OpenGL.StripExtensions", new String[]{"关", "骁龙", "麒麟", "联发科"}, new String[]{"0.5", "1.0", "1.1", "1.2"}, "0.5"));

        itemList.add(new VisualizationItem("Vulkan优化", "r.UserVulkanSetting", new String[]{"关", "开"}, new String[]{"0", "1"}, "0"));

        // Only the profile section returned by extractProfile is searched, both for the per-line
        // scan and for the later r.MobileHDR lookup.
        String profile = ViewFinder.extractProfile(text);
        String[] lines = profile.split("\n");
        for (String line : lines) {
            // Lines from the backup marker onward are never read, so a key that appears only in
            // the backup block keeps its starting value.
            if (line.contains("[BackUp DeviceProfile]")) {
                break;
            }

            // Matching is by substring, so one line updates every entry whose key it contains, and
            // a key seen on several lines ends with the value from the last of them.
            for (int i = 0; i < itemList.size(); i++) {
                if (line.contains(itemList.get(i).key)) {
                    // The value is taken from the text after "key=" on this single line.
                    String value = ViewFinder.extractValue(line, itemList.get(i).key + "=", null);

                    //r.MobileHDR 为1时, 画质品质显示为HDR
                    if ((itemList.get(i).key.equals("r.UserQualitySetting")) && (profile.contains("r.MobileHDR"))) {
                        // The HDR check searches the whole profile, not just lines before the
                        // backup marker. For example, with r.UserQualitySetting=2 and
                        // r.MobileHDR=1, the stored value becomes "21", which is the value paired
                        // with the "HDR" label.
                        if (ViewFinder.extractValue(profile, "r.MobileHDR=", "\n").equals("1")) {
                            value = "21";
                        }
                    }

                    // Overwriting here replaces the starting value, so the adapter shows the
                    // file's value rather than the default.
                    itemList.get(i).value = value;
                }
            }
        }

        binding.rvVisualization.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached only after the loop has filled every matched value, so the rows
        // it creates see the parsed settings.
        binding.rvVisualization.setAdapter(new SettingsAdapter(this, itemList, 5));
    }
}
