package config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import bom.game.tools.R;
import bom.game.tools.databinding.LayoutToastBinding;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import app.storage.StorageFile;
import picker.WheelRenderer;
import ui.wheel.BorderedWheelPainter;
import ui.wheel.WheelPainter;
import util.ViewFinder;

/**
 * Toasts by level, the device id, Active.sav and UserCustom.ini profiles, and the labels of the
 * custom quality options.
 */
public final class ConfigWriter {
    // Options of the custom page (MMKV "hd_custom", custom_1 to custom_6); an index into each is
    // what buildConfig takes. Quality 3 is HDR, the high quality with r.MobileHDR on.
    public static final String[] RESOLUTION = {"默认", "0.75", "0.85", "1.0", "1.25", "1.5", "1.48"};
    public static final String[] QUALITY = {"流畅", "均衡", "高清", "HDR", "超高清"};
    public static final String[] FPS = {"低", "中", "高", "超高", "极限", "90"};
    public static final String[] STYLE = {"经典", "鲜艳", "写实", "柔和", "电影"};
    public static final String[] SHADOW = {"关", "开"};
    public static final String[] AUDIO = {"低", "中", "高"};
    // the shortcut title names the quality and the frame rate
    public static final String[] CUSTOM_2_LABELS = QUALITY;
    public static final String[] CUSTOM_3_LABELS = FPS;

    // UserCustom.ini values of those options, in the same order
    private static final int[] QUALITY_VALUES = {0, 1, 2, 2, 3};
    /**
     * Every one of the six FPS_KEYS gets the same chosen value, so the frame rate is the same at
     * every quality level.
     */
    private static final String[] FPS_VALUES = {"20", "25", "30", "40", "60", "6"};
    private static final String[] FPS_KEYS = {"r.PUBGDeviceFPSDef", "r.PUBGDeviceFPSLow", "r.PUBGDeviceFPSMid",
            "r.PUBGDeviceFPSHigh", "r.PUBGDeviceFPSHDR", "r.PUBGDeviceFPSUltralHigh"};
    /**
     * There is no 5: 电影 (index 4) is written as 6.
     */
    private static final int[] STYLE_VALUES = {1, 2, 3, 4, 6};

    // The property types of Active.sav that are read and written.
    private static final String[] TYPES = {"IntProperty", "FloatProperty", "BoolProperty", "StrProperty"};


    /**
     * What a failed Active.sav read or write tells the user to quote to customer service: E1 the
     * file cannot be read, E2 it is not a UE4 save, E3 none of the keys is in it, E4 the write
     * failed.
     */
    public static String supportCode = "";

    private ConfigWriter() {
    }

    /**
     * Shows text in a layout_toast toast. level 0 is a success, 1 a hint, 2 an error.
     */
    public static void showMessage(Context context, int level, String text) {
        LayoutToastBinding binding = LayoutToastBinding.inflate(LayoutInflater.from(context));
        binding.tvText.setText(text);
        // Any level other than 0 or 1 shows as an error.
        binding.ivIcon.setImageResource(level == 0 ? android.R.drawable.checkbox_on_background
                : level == 1 ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
        binding.cvBack.setCardBackgroundColor(level == 0 ? context.getColor(R.color.colorPrimary)
                : level == 1 ? Color.rgb(0xFB, 0x8C, 0x00) : Color.RED);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * The device's ANDROID_ID, or "0000000000000000" when there is none.
     */
    public static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null or empty; callers never get either.
        return TextUtils.isEmpty(id) ? "0000000000000000" : id;
    }

    /**
     * Same result as deviceId.
     */
    public static String getDeviceId(Context context) {
        return deviceId(context);
    }

    /**
     * Reads (read true) or patches (read false) the named properties of an Active.sav, the game's
     * UE4 save: "GVAS", a header, then properties, each a name, a type (IntProperty, FloatProperty,
     * BoolProperty, StrProperty, ...), an int size, an int index, the type's tag and the value.
     * Reading puts each value found into map. Patching writes each value of map into its property
     * and removes the key, so what stays in map was not applied; the file is written when at least
     * one key was applied. False (and supportCode set) when that fails.
     */
    @SuppressWarnings("unchecked")
    public static boolean write(String path, Map map, boolean read) {
        StorageFile file = new StorageFile(path);
        byte[] data = file.readBytes();
        if (data == null) {
            supportCode = "E1";
            return false;
        }
        int applied = 0;
        try {
            // A file shorter than 4 bytes throws here and is caught below as E2.
            if (!"GVAS".equals(new String(data, 0, 4, StandardCharsets.US_ASCII))) {
                supportCode = "E2";
                return false;
            }
            // Iterates a copy because patching removes keys from map inside the loop.
            for (Object key : new ArrayList<Object>(map.keySet())) {
                int[] found = find(data, (String) key);
                // A key not in the file stays in map; when reading, it keeps the value the caller
                // put there.
                if (found == null) {
                    continue;
                }
                int type = found[1];
                // Wrapped again on each pass because a StrProperty patch replaces data with an
                // array of another length.
                ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                int sizeAt = found[0];
                // size is the byte count of the value after the tag; only the StrProperty patch
                // uses it.
                int size = buffer.getInt(sizeAt);
                // A bool keeps its value in the tag, before the flag of the optional 16-byte guid.
                int flagAt = sizeAt + 8 + (type == 2 ? 1 : 0);
                // After the size come the index (4 bytes) and the guid flag. For an IntProperty
                // with its size at 100: index at 104, flag at 108, value at 109, or at 125 when
                // the flag is set.
                int valueAt = type == 2 ? sizeAt + 8 : flagAt + 1 + (data[flagAt] != 0 ? 16 : 0);
                Object value = map.get(key);
                if (read) {
                    // Each key found gets the file's value, boxed as Integer, Float, Boolean or
                    // String.
                    map.put(key, type == 0 ? (Object) buffer.getInt(valueAt) : type == 1 ? (Object) buffer.getFloat(valueAt)
                            : type == 2 ? (Object) (data[valueAt] != 0) : readString(data, valueAt));
                    continue;
                }
                // Int, float and bool are overwritten in place, so the file keeps its length.
                if (type == 0) {
                    // The cast truncates toward zero: "3.9" becomes 3.
                    buffer.putInt(valueAt, (int) number(value));
                } else if (type == 1) {
                    buffer.putFloat(valueAt, (float) number(value));
                } else if (type == 2) {
                    data[valueAt] = (byte) (bool(value) ? 1 : 0);
                } else {
                    // A string can change length, so the file is rebuilt around it and its size
                    // field rewritten. For example, "abc" (8 bytes: length 4, then "abc\0")
                    // replaced by "abcdef" (11 bytes) makes data 3 bytes longer.
                    byte[] text = string(String.valueOf(value));
                    byte[] patched = new byte[data.length - size + text.length];
                    System.arraycopy(data, 0, patched, 0, valueAt);
                    System.arraycopy(text, 0, patched, valueAt, text.length);
                    System.arraycopy(data, valueAt + size, patched, valueAt + text.length, data.length - valueAt - size);
                    ByteBuffer.wrap(patched).order(ByteOrder.LITTLE_ENDIAN).putInt(sizeAt, text.length);
                    data = patched;
                }
                // Reached only when patching; removal marks the key as applied.
                map.remove(key);
                applied++;
            }
        } catch (RuntimeException e) {
            // Any offset out of range or unparsable value lands here; nothing is written, not even
            // keys already patched.
            supportCode = "E2";
            return false;
        }
        // Reading succeeds even when no key was found; the caller tells that from the values left
        // in map.
        if (read) {
            return true;
        }
        // With no key matched, the file is left untouched.
        if (applied == 0) {
            supportCode = "E3";
            return false;
        }
        if (!file.writeBytes(data)) {
            supportCode = "E4";
            return false;
        }
        return true;
    }

    // Where the property called name has its size, and the index of its type in TYPES; null when
    // Active.sav has no property of that name with one of those types.
    private static int[] find(byte[] data, String name) {
        byte[] tag = string(name);
        // A plain byte scan: the first place the encoded name is followed by one of TYPES wins,
        // even inside another value.
        for (int at = 0; at + tag.length <= data.length; at++) {
            if (matches(data, at, tag)) {
                for (int type = 0; type < TYPES.length; type++) {
                    byte[] typeTag = string(TYPES[type]);
                    if (matches(data, at + tag.length, typeTag)) {
                        // Points just past the type string, where the int size starts.
                        return new int[]{at + tag.length + typeTag.length, type};
                    }
                }
            }
        }
        return null;
    }

    private static boolean matches(byte[] data, int at, byte[] bytes) {
        // Stops a match near the end of data from reading past it.
        if (at + bytes.length > data.length) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (data[at + i] != bytes[i]) {
                return false;
            }
        }
        return true;
    }

    // A UE4 string: an int length with the closing 0, then the text (UTF-16 with a negative length
    // when it is not ASCII).
    private static byte[] string(String text) {
        // One character of 0x80 or above switches the whole string to UTF-16.
        boolean ascii = text.chars().allMatch(c -> c < 0x80);
        byte[] chars = (text + '\0').getBytes(ascii ? StandardCharsets.US_ASCII : StandardCharsets.UTF_16LE);
        // "HD" gives length 3 (two letters and the 0). "画质" gives 6 UTF-16 bytes and length -3.
        int length = ascii ? chars.length : -chars.length / 2;
        return ByteBuffer.allocate(4 + chars.length).order(ByteOrder.LITTLE_ENDIAN).putInt(length).put(chars).array();
    }

    private static String readString(byte[] data, int at) {
        int length = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getInt(at);
        // Length 0 is an empty string with no closing 0.
        if (length == 0) {
            return "";
        }
        // The closing 0 is left out of the result: one byte for ASCII, two for UTF-16.
        return length > 0 ? new String(data, at + 4, length - 1, StandardCharsets.US_ASCII)
                : new String(data, at + 4, (-length - 1) * 2, StandardCharsets.UTF_16LE);
    }

    // Values come as numbers, booleans or the editors' text.
    private static double number(Object value) {
        // Text that is not a number throws NumberFormatException, which write reports as E2.
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }

    private static boolean bool(Object value) {
        // Text other than "true", in any case, reads as false.
        return value instanceof Boolean ? (Boolean) value
                : value instanceof Number ? ((Number) value).doubleValue() != 0 : Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * The UserCustom.ini profile for indexes into QUALITY, FPS, STYLE, SHADOW and RESOLUTION: plain
     * "+CVars=key=value" lines under [UserCustom DeviceProfile]. Resolution 0 keeps the game's own.
     */
    public static String buildConfig(int quality, int fps, int style, int shadow, int resolution) {
        StringBuilder profile = new StringBuilder("[UserCustom DeviceProfile]\n");
        // HDR (index 3) writes the same r.UserQualitySetting 2 as 高清 and differs only in
        // r.MobileHDR=1.
        profile.append("+CVars=r.UserQualitySetting=").append(QUALITY_VALUES[quality]).append('\n');
        profile.append("+CVars=r.MobileHDR=").append(quality == 3 ? 1 : 0).append('\n');
        for (String key : FPS_KEYS) {
            profile.append("+CVars=").append(key).append('=').append(FPS_VALUES[fps]).append('\n');
        }
        profile.append("+CVars=r.UserHDRSetting=").append(STYLE_VALUES[style]).append('\n');
        // shadow goes in as the index itself: 0 off, 1 on, as in SHADOW.
        profile.append("+CVars=r.UserShadowSwitch=").append(shadow).append('\n');
        // RESOLUTION holds the text written; for example, index 3 writes
        // r.MobileContentScaleFactor=1.0.
        if (resolution > 0) {
            profile.append("+CVars=r.MobileContentScaleFactor=").append(RESOLUTION[resolution]).append('\n');
        }
        return profile.toString();
    }

    /**
     * Writes a profile from buildConfig into the chosen game's UserCustom.ini in the file's own
     * encoding, keeping the file's [BackUp DeviceProfile] part. 1 when written, 0 when the file
     * cannot be read or written.
     */
    public static int writeProfile(String profile) {
        StorageFile file = new StorageFile(AllPathType.ALL_UC_PATH.getPath());
        String old = file.readText();
        if (old == null) {
            return 0;
        }
        // Everything from [BackUp DeviceProfile] to the end of the old file is kept; all before it
        // is replaced.
        int backup = old.indexOf("[BackUp DeviceProfile]");
        // Without that section, the new file is the profile alone.
        String text = ViewFinder.encodeString(profile) + (backup < 0 ? "" : "\n" + old.substring(backup));
        return file.writeText(text) ? 1 : 0;
    }

    /**
     * The colour wheel drawing: 0 the flower wheel (dots grow outwards), otherwise the circle wheel.
     */
    public static WheelRenderer createRenderer(int type) {
        return type == 0 ? new BorderedWheelPainter() : new WheelPainter();
    }

    // What the wheel painters draw with.
    public static final class PaintHolder {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * A new Paint on each call, so painters never share colour or style.
     */
    public static PaintHolder paintBuilder() {
        return new PaintHolder();
    }
}
