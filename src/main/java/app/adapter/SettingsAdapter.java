/*
 * A RecyclerView adapter that draws one of several row kinds, chosen once by mType: config lines,
 * notices, save-file entries, sensitivity sliders, update-log entries, radio-option rows, or a
 * fixed welfare row. getItemCount, onCreateViewHolder and onBindViewHolder all switch on the same
 * mType, so every row in one adapter uses the same holder class and every element of items must be
 * that type's model class. Editable holders get their listeners once, at creation, and each is
 * given this adapter and the holder. Every bind stores the row position as an Integer tag on the
 * row view. setItems swaps the list and forces a full rebind.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.ViewClickListener;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ContextAdapter;
import model.ItemEntry;
import model.LineParsingItem;
import model.NoticeItem;
import model.SensitivityItem;
import model.UpdateLogItem;
import model.VisualizationItem;

import bom.game.tools.databinding.ItemLineByLineParsingBinding;
import bom.game.tools.databinding.ItemNoticeBinding;
import bom.game.tools.databinding.ItemSavEditorBinding;
import bom.game.tools.databinding.ItemSensitivityBinding;
import bom.game.tools.databinding.ItemUpdateLogBinding;
import bom.game.tools.databinding.ItemVisualizationBinding;
import bom.game.tools.databinding.ItemWelfareBinding;

import java.util.List;

public final class SettingsAdapter extends ContextAdapter {

    /**
     * Fixed at construction and never changed. Values 0 to 5 select a specific layout, and any
     * other value falls through to the welfare layout in all three switch methods.
     */
    public final int mType;
    public final Activity activity;
    /**
     * Raw list whose element class depends on mType: 0 LineParsingItem, 1 NoticeItem, 2 ItemEntry,
     * 3 SensitivityItem, 4 UpdateLogItem, 5 VisualizationItem. A mismatched element fails with
     * ClassCastException at bind time. For other types the list is never read.
     */
    public List items;

    public SettingsAdapter(Activity activity, List items, int type) {
        super(activity);
        this.mType = type;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Types 0 to 5 report the list size, so for them a null list throws here. Any other type
        // always reports 10 rows, whatever the list holds.
        switch (mType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            default:
                return 10;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
         switch (this.mType) {
             case 0:
                 ItemLineByLineParsingBinding lineBinding = ItemLineByLineParsingBinding.inflate(LayoutInflater.from(activity));
                 ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                 lineBinding.getRoot().setLayoutParams(lineParams);
                 EditorHolder lineHolder = new EditorHolder(lineBinding);
                 // The watcher is attached once per holder rather than per bind, so it stays with
                 // the view as it is recycled across positions. It gets 0 here and 1 in the
                 // save-editor branch, with this adapter and the holder.
                 lineHolder.binding.edValue.addTextChangedListener(new InputWatcher(0, this, lineHolder));
                 return lineHolder;

             case 1:
                 ItemNoticeBinding noticeBinding = ItemNoticeBinding.inflate(LayoutInflater.from(activity));
                 ViewGroup.LayoutParams noticeParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                 noticeBinding.getRoot().setLayoutParams(noticeParams);
                 return new NoticeHolder(noticeBinding);

             case 2:
                 ItemSavEditorBinding savBinding = ItemSavEditorBinding.inflate(LayoutInflater.from(activity));
                 ViewGroup.LayoutParams savParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                 savBinding.getRoot().setLayoutParams(savParams);
                 SavEditorHolder savHolder = new SavEditorHolder(savBinding);
                 savHolder.binding.edValue.addTextChangedListener(new InputWatcher(1, this, savHolder));
                 return savHolder;

             case 3:
                 ItemSensitivityBinding sensitivityBinding = ItemSensitivityBinding.inflate(LayoutInflater.from(activity));
                 ViewGroup.LayoutParams sensitivityParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                 sensitivityBinding.getRoot().setLayoutParams(sensitivityParams);
                 SensitivityViewHolder sensitivityHolder = new SensitivityViewHolder(sensitivityBinding);
                 // The seek-bar listener and the click listener on the percentage text are both
                 // created once per holder. They receive the holder so they can work on whichever
                 // row it currently shows.
                 sensitivityHolder.binding.sbSensitivity.setOnSeekBarChangeListener(new SettingSeekListener(1, this, sensitivityHolder));
                 sensitivityHolder.binding.tvSensitivity.setOnClickListener(new ViewClickListener(3, this, sensitivityHolder));
                 return sensitivityHolder;

             case 4:
                 ItemUpdateLogBinding updateLogBinding = ItemUpdateLogBinding.inflate(LayoutInflater.from(activity));
                 ViewGroup.LayoutParams updateLogParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                 updateLogBinding.getRoot().setLayoutParams(updateLogParams);
                 return new UpdateLogViewHolder(updateLogBinding);

             case 5:
                 ItemVisualizationBinding visualizationBinding = ItemVisualizationBinding.inflate(LayoutInflater.from(activity));
                 ViewGroup.LayoutParams visualizationParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                 visualizationBinding.getRoot().setLayoutParams(visualizationParams);
                 return new VisualizationHolder(visualizationBinding);

             default:
                 ItemWelfareBinding welfareBinding = ItemWelfareBinding.inflate(LayoutInflater.from(activity));
                 ViewGroup.LayoutParams welfareParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                 welfareBinding.getRoot().setLayoutParams(welfareParams);
                 return new WelfareViewHolder(welfareBinding);
         }
     }

    /**
     * Picks a scope label by testing the key in a fixed order, and the first match wins. A key
     * ending in "NoneSniperF" fails the first test because its last character is F, so it reaches
     * the second. A key matching none of the eight tests gets the fallback label. A null key
     * throws NullPointerException.
     */
    public static String sniperSuffix(String sensitivityKey) {
        if (sensitivityKey.endsWith("NoneSniper")) return " - 第三人称不开镜";
        if (sensitivityKey.contains("SenNoneSniperF")) return " - 第一人称不开镜";
        if (sensitivityKey.contains("RedDot")) return " - 红点、全息、机瞄、侧面瞄准镜";
        if (sensitivityKey.contains("2X")) return " - 2倍镜、Win94、P90";
        if (sensitivityKey.contains("3X")) return " - 3倍镜";
        if (sensitivityKey.contains("4X")) return " - 4倍镜、VSS";
        if (sensitivityKey.contains("6X")) return " - 6倍镜";
        if (sensitivityKey.contains("8X")) return " - 8倍镜、战术瞄准镜";
        return "异常";
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.mType) {
            case (0): {
                EditorHolder lineHolder = (EditorHolder) holder;
                lineHolder.itemView.setTag(Integer.valueOf(i));
                LineParsingItem item = (LineParsingItem) items.get(i);
                ItemLineByLineParsingBinding binding = lineHolder.binding;
                // The description comes from the first substring match in this chain, in chain
                // order, so any line containing "UserCustom" gets the header label before any
                // setting name is tested. A line such as "r.UserQualitySetting=2" matches the
                // second test. Because contains is used, a tag holding a longer name that includes
                // an earlier one gets the earlier label. A line matching nothing gets the final
                // generic label.
                binding.tvKey.setText(item.tag.contains("UserCustom") ? "代码头部" : (item.tag.contains("r.UserQualitySetting") ? "画面品质 值0-3 0:流畅 1:均衡 2:高清/HDR高清 3:超高清" : (item.tag.contains("r.UserShadowSwitch") ? "阴影开关 值0-1 0:关 1:开" : (item.tag.contains("r.MaterialQualityLevel") ? "阴影贴图等级范围 值0-2 0:流畅 1:均衡 2:高清" : (item.tag.contains("r.Shadow.MaxCSMResolution") ? "阴影质量范围 值4-2048" : (item.tag.contains("r.Shadow.CSM.MaxMobileCascades") ? "渲染阴影动态光源数量 值0-2" : (item.tag.contains("r.Shadow.DistanceScale") ? "阴影渲染范围值0-2" : (item.tag.contains("r.ShadowQuality") ? "物体反光 值0-1 0:关 1:开" : (item.tag.contains("r.PUBGDeviceFPSDef") ? "大厅帧率 值20-60/6" : (item.tag.contains("r.PUBGDeviceFPSLow") ? "流畅帧率 值20-60/6" : (item.tag.contains("r.PUBGDeviceFPSMid") ? "均衡帧率 值20-60/6" : (item.tag.contains("r.PUBGDeviceFPSHigh") ? "高清帧率 值20-60/6" : (item.tag.contains("r.PUBGDeviceFPSHDR") ? "HDR高清帧率 值20-60/6" : (item.tag.contains("r.PUBGDeviceFPSUltralHigh") ? "超高清帧率 值20-60/6" : (item.tag.contains("r.MobileContentScaleFactor") ? "分辨率 值0.75-3.0(新版2k为1.48)" : (item.tag.contains("r.Mobile.SceneColorFormat") ? "场景色彩渲染器 值0-2 0:关 1:32位 2:64位" : (item.tag.contains("r.UserHDRSetting") ? "画面风格 值0-6(5) 0/1:经典 2:鲜艳 3:写实 4:柔和 6:电影" : (item.tag.contains("r.UserMSAASetting") ? "抗锯齿开关 值0-1 0:关 1:开" : (item.tag.contains("r.DefaultFeature.AntiAliasing") ? "抗锯齿方法 值0-3 0:关 1:性能消耗最低，但效果最差，以此类推" : (item.tag.contains("r.MobileMSAA") ? "模型抗锯齿程度 值0-4 0:关 1:性能消耗最低，但效果最差，以此类推" : (item.tag.contains("r.MSAACount") ? "人物抗锯齿程度 值0-4 0:关 1:性能消耗最低，但效果最差，以此类推" : (item.tag.contains("r.StaticMeshLODDistanceScale") ? "网格渲染距离值0.8-1.3" : (item.tag.contains("foliage.LODDistanceScale") ? "植被渲染距离值0.8-1.3" : (item.tag.contains("r.MaxAnisotropy") ? "异向性过滤 值0-8 数值越大最清晰，越消耗性能" : (item.tag.contains("r.Streaming.PoolSize") ? "地面材质 值200-300" : (item.tag.contains("r.EmitterSpawnRateScale") ? "发射器频率比列(特性范围) 值0.5-1" : (item.tag.contains("r.OpenGL.StripExtensions") ? "OpenGL优化代码" : (item.tag.contains("r.UserVulkanSetting") ? "Vlukan优化代码 0:关闭 1:开启" : (item.tag.contains("r.PUBGLDR") ? "OpenGL优化代码" : (item.tag.contains("r.MobileHDR") ? "高清画质 值0-1 0:高清 1:HDR高清" : (item.tag.contains("r.DepthOfFieldQuality") ? "调整景深质量 值：不支持修改" : (item.tag.contains("r.RefractionQuality") ? "调整质量或性能的失真个折射质量 值：不支持修改" : (item.tag.contains("r.DetailMode") ? "细节模式 值0-2" : (item.tag.contains("r.ParticleLODBias") ? "粒子系统LOD偏差 值0-2" : (item.tag.contains("r.PUBGVersion") ? "版本号 值:默认5" : (item.tag.contains("foliage.MinLOD") ? "树叶最小多细节层次 值：不支持修改" : (item.tag.contains("r.MobileSimpleShader") ? "简单着色器 值0-1（开启后不可使用阴影）0:关 1:开" : (item.tag.contains("r.MobileNumDynamicPointLights") ? "动态光源数量 值0-1" : (item.tag.contains("r.ACESStyle") ? "ACES风格 值0-9" : "优化代码,效果未知")))))))))))))))))))))))))))))))))))))));
                // The edit field is filled with the whole tag line, and tvKey shows only the
                // description chosen above.
                binding.edValue.setText(item.tag);
                return;
            }
            case 1: {
                NoticeHolder noticeHolder = (NoticeHolder) holder;
                noticeHolder.itemView.setTag(Integer.valueOf(i));
                NoticeItem item = (NoticeItem) items.get(i);
                ItemNoticeBinding binding = noticeHolder.binding;
                // Title and content are parsed as HTML, so markup in them is rendered rather than
                // shown as text. The time is set as plain text.
                binding.tvTitle.setText(Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY));
                binding.tvContent.setText(Html.fromHtml(item.content, Html.FROM_HTML_MODE_LEGACY));
                binding.tvTime.setText(item.time);
                return;
            }
            case 2: {
                SavEditorHolder savHolder = (SavEditorHolder) holder;
                savHolder.itemView.setTag(Integer.valueOf(i));
                ItemEntry item = (ItemEntry) items.get(i);
                ItemSavEditorBinding binding = savHolder.binding;

                String title;
                String key = item.key;

                // The labelled block lets each sensitivity branch skip the switch with break
                // resolveTitle. Java's definite-assignment rules are satisfied because every path
                // through the block assigns title.
                resolveTitle:
                {
                    // Sensitivity keys: base title plus the scope suffix
                    if (key.contains("Sen")) {
                        // Only keys containing "Sen" reach these prefix tests. Such a key with
                        // none of the four prefixes still falls through to the switch. For
                        // example, "CamLensSenRedDot" fails the first three prefixes, matches
                        // CamLens, and gets the lens label plus the red-dot suffix from
                        // sniperSuffix.
                        if (key.startsWith("FireGyroscope")) {
                            title = "开火陀螺仪灵敏度" + sniperSuffix(key);
                            break resolveTitle;
                        }
                        if (key.startsWith("Gyroscope")) {
                            title = "陀螺仪灵敏度" + sniperSuffix(key);
                            break resolveTitle;
                        }
                        if (key.startsWith("FireCamLens")) {
                            title = "开火镜头灵敏度" + sniperSuffix(key);
                            break resolveTitle;
                        }
                        if (key.startsWith("CamLens")) {
                            title = "镜头灵敏度" + sniperSuffix(key);
                            break resolveTitle;
                        }
                    }

                    // A String switch compares with equals, so only exact keys match. The default
                    // label sits mid-switch, but its position does not change which case runs.
                    switch (key) {
                        case "SideMirrorMode":
                            title = "侧面镜按钮功能";
                            break;
                        case "VehicleEye":
                            title = "第三人称人物、载具状态自由镜头（小眼睛）";
                            break;
                        case "ParachuteEye":
                            title = "跳伞状态自由镜头（小眼睛）";
                            break;
                        case "CamFpFreeEye":
                            title = "第一人称人物自由镜头（小眼睛）";
                            break;
                        case "OpenMirrorMode":
                            title = "开镜模式(经典)";
                            break;
                        case "ChangeSeatAccurately":
                            title = "长按精准换座";
                            break;
                        case "HitEffect_Type":
                            title = "命中特效";
                            break;
                        case "ProfiledScreenValue":
                            title = "异形屏UI适配";
                            break;
                        case "ScreenLightness":
                            title = "屏幕亮度";
                            break;
                        case "WallFeedBack":
                            title = "枪口顶墙提示";
                            break;
                        case "FPSLevel":
                            title = "游戏帧率(经典模式)";
                            break;
                        case "FpsLevel_TA":
                            title = "游戏帧率(团竞模式)";
                            break;
                        case "AlwaysDrawTrajectory":
                            title = "投掷预瞄线";
                            break;
                        case "CameraLensSensibility":
                            title = "全局灵敏度";
                            break;
                        case "DrivingViewMode":
                            title = "驾驶视角";
                            break;
                        case "IntelligentDrugs":
                            title = "智能药品推荐";
                            break;
                        case "LeftHandFire":
                            title = "左手开火按钮";
                            break;
                        case "RotateViewWithSniperSwitch":
                            title = "开镜按钮转动视角功能";
                            break;
                        case "JoystickSprintParam":
                            title = "冲刺灵敏度";
                            break;
                        case "RotateViewWithPeekSwitch":
                            title = "探头按钮转动视角功能";
                            break;
                        case "HitFeedBack_Sound":
                            title = "命中反馈 - 音效提示";
                            break;
                        case "AimAssist":
                            title = "辅助瞄准";
                            break;
                        case "EnableShowOtherOBTransform":
                            title = "显示正在观战的光子鸡形象";
                            break;
                        case "AutoOpenDoor":
                            title = "自动开门";
                            break;
                        case "DynamicHoldGun":
                            title = "第一人称动态持枪";
                            break;
                        case "punctuationstyle":
                            title = "标点样式";
                            break;
                        case "MagnetAssist":
                            title = "准星阻尼";
                            break;
                        default:
                            title = "未知";
                            break;
                        case "MiniMapFireline":
                            title = "小地图显示队友枪线";
                            break;
                        case "QuickThrowPressSwitch":
                            title = "扇形投掷区功能";
                            break;
                        case "CarMusicSwitch":
                            title = "车载音乐";
                            break;
                    }
                    title.equals("未知");
                }

                // Type, key and value are shown exactly as the entry holds them. The title is the
                // only derived text.
                binding.tvTitle.setText(title);
                binding.tvType.setText(item.type);
                binding.tvKey.setText(item.key);
                binding.edValue.setText(item.value);
                // The title colour is reset on every bind because recycled views keep their last
                // colour. The net result of these two checks is blue if highlighted, otherwise red
                // if a hint is present, otherwise black.
                if (TextUtils.isEmpty(item.hint)) {
                    binding.tvTitle.setTextColor(Color.BLACK);
                } else {
                    binding.tvTitle.setTextColor(Color.RED);
                }
                if (item.highlighted) {
                    binding.tvTitle.setTextColor(Color.BLUE);
                } else if (TextUtils.isEmpty(item.hint)) {
                    binding.tvTitle.setTextColor(Color.BLACK);
                }
                // Only Int, Float and Bool property entries can be edited, and every other type is
                // shown read-only. A null type throws NullPointerException here.
                binding.edValue.setEnabled(item.type.equals("IntProperty") || item.type.equals("FloatProperty") || item.type.equals("BoolProperty"));
                return;
            }

            case (3): {
                SensitivityViewHolder sensitivityHolder = (SensitivityViewHolder) holder;
                sensitivityHolder.itemView.setTag( Integer.valueOf(i));
                SensitivityItem item = (SensitivityItem) items.get(i);
                ItemSensitivityBinding binding = sensitivityHolder.binding;
                // The slider, its percentage label and the low-value label are all set on every
                // bind. This keeps a recycled row from showing the values of its previous item.
                binding.sbSensitivity.setProgress(item.progress);
                binding.tvTitle.setText(item.title);
                binding.tvSensitivity.setText(item.progress+"%");
                binding.tvSensitivityLow.setText(item.lowValue+"%");
                return;
            }
            case 4: {
                UpdateLogViewHolder updateLogHolder = (UpdateLogViewHolder) holder;
                updateLogHolder.itemView.setTag(Integer.valueOf(i));
                UpdateLogItem item = (UpdateLogItem) items.get(i);
                ItemUpdateLogBinding binding = updateLogHolder.binding;
                binding.tvVersionName.setText(item.versionName);
                binding.tvContent.setText(item.content);
                binding.tvTime.setText(item.time);
                return;
            }
            case 5: {
                VisualizationHolder visualizationHolder = (VisualizationHolder)holder;
                visualizationHolder.itemView.setTag(Integer.valueOf(i));
                VisualizationItem item = (VisualizationItem) items.get(i);
                ItemVisualizationBinding binding = visualizationHolder.binding;
                // String concatenation shows a null value as the text "null". The radio selection
                // below falls back to the default value instead.
                binding.tvTitle.setText(item.title + "=" + item.value);
                // There are only six buttons, so options past the sixth are never shown.
                RadioButton[] rbs = {binding.rb1, binding.rb2, binding.rb3, binding.rb4, binding.rb5, binding.rb6};
                String selected = item.value;
                // When the item has no current value, the default value decides which button is
                // checked.
                if (selected == null) {
                    selected = item.defaultValue;
                }
                // The loop reuses i as the button index, but the position has already been written
                // to the row tag above. Each option index must also exist in optionValues. For
                // example, three options show rb1 to rb3, each checked if its value equals
                // selected, and hide and uncheck rb4 to rb6 so a recycled row keeps no stale
                // selection.
                for (i = 0; i < 6; i++) {
                    if (item.options.length > i) {
                        rbs[i].setVisibility(View.VISIBLE);
                        rbs[i].setText(item.options[i]);
                        rbs[i].setChecked(selected.equals(item.optionValues[i]));
                    } else {
                        rbs[i].setVisibility(View.GONE);
                        rbs[i].setChecked(false);
                    }
                }
                return;
            }
            default: {
                // Welfare rows bind no data, since their content comes entirely from the inflated
                // layout.
                WelfareViewHolder welfareHolder = (WelfareViewHolder) holder;
                welfareHolder.itemView.setTag(Integer.valueOf(i));
                return;
            }
        }
    }

    /**
     * Both branches return the live field reference, so changes made through the returned list
     * show up only after a refresh such as setItems.
     */
    public final List getItems() {
        switch (this.mType) {
            case 0:
                return items;
            default:
                return items;
        }
    }

    /**
     * Every type takes the same path: replace the list reference, then call notifyDataSetChanged.
     * This rebinds all visible rows with no per-item change tracking.
     */
    public final void setItems(List items) {
        switch (this.mType) {
            case 0:
                this.items = items;
                notifyDataSetChanged();
                return;

        }
        this.items = items;
        notifyDataSetChanged();
    }


}
