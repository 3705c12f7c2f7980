package com.mc.common.device_bridge;

import com.mc.obmodel.Device;
import com.mc.obmodel.DeviceSoftwareProperty;
import com.mc.obmodel.DeviceType;
import com.mc.obmodel.Lcd;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

/**
 * Derives LCD image sizes and offsets from a device's LCD records, falling back to its type's
 * screen size and then to a fixed 150x200.
 */
public class DeviceImageUtils {

    /**
     * Get image required for given device and display setting 
     * @param device    the device
     * @return          Dimensions of the LCD
     */
    public static Dimension getLcdImageSize(Device device){
        return  getLcdImageSize(device, HardwareDefines.DP_HIGHEST);
    }
    
    /**
     * Get image required for given device and display setting 
     * @param device    the device
     * @param display   the desired display setting
     * @return          Dimensions of the LCD
     */
    public static Dimension getLcdImageSize(final Device device, int display){
        // Without a device or device type, a fixed 150x200 size is returned instead of throwing.
        if (device == null || device.getDeviceType()==null){
            return new Dimension(150, 200);
        }
        DeviceType theType = device.getDeviceType();
        
        Lcd lcd;
        // Only DP_SECOND_HIGHEST selects the second LCD; every other value, including DP_HIGHEST,
        // uses the primary LCD.
        if (display == HardwareDefines.DP_SECOND_HIGHEST){
            lcd = device.getSecondLcd();
        }else{
            lcd = device.getLcd();
        }
        
        if (lcd != null){
            // The result follows the type's orientation: type 480x800 with LCD 800x480 returns
            // 480x800. The LCDDimensionSwap property forces the same transpose even when the sizes
            // do not mirror.
            if ((theType.getScreenWidth() == lcd.getDisplayHeight() && theType.getScreenHeight() == lcd.getDisplayWidth())
                    || lcdDimensionSwap(device)){
                //If the type screen dimensions and LCD dimensions are swapped:
                return new Dimension(lcd.getDisplayHeight(), lcd.getDisplayWidth());
            }else{
                return new Dimension(lcd.getDisplayWidth(), lcd.getDisplayHeight());
            }
        }else{
            // When there is no LCD for the chosen display, the type's screen size is used
            // unswapped.
            return new Dimension(theType.getScreenWidth(), theType.getScreenHeight());
        }
        
    }
    
    /**
     * Get image required for given device when in closed mode 
     * @param device    the device
     * @return          Dimensions of the LCD
     */
    public static Dimension getLcdImageSizeClosed(Device device){
        return  getLcdImageSizeClosed(device, HardwareDefines.DP_HIGHEST);
    }
    
    /**
     * Get image required for given device when in closed mode
     * @param device    the device
     * @param display   the desired display setting
     * @return          Dimensions of the LCD
     */
    public static Dimension getLcdImageSizeClosed(final Device device, int display){
        if (device == null || device.getDeviceType()==null){
            return new Dimension(150, 200);
        }
        DeviceType theType = device.getDeviceType();
        
        // The closed size starts from the open size, which is already orientation adjusted.
        Dimension openDim = getLcdImageSize(device, display);
        
        // Checked first, so when the closed sizes both mirror and equal the open sizes (a square
        // screen), the open size is transposed. For example, type 480x800 with closed 800x480
        // gives 800x480.
        if (theType.getScreenWidthClosed() == theType.getScreenHeight() && theType.getScreenHeightClosed() == theType.getScreenWidth()){
            //If the closed dimensions are swapped:
            return new Dimension(openDim.height, openDim.width);
        }else if (theType.getScreenWidthClosed() == theType.getScreenWidth() && theType.getScreenHeightClosed() == theType.getScreenHeight()){
            //If the closed dimensions are logical:
            return new Dimension(openDim.width, openDim.height);
        }else{
            //If the closed dimensions are not logical (height < width):
            return new Dimension(theType.getScreenWidthClosed(), theType.getScreenHeightClosed());
        }
        
        
    }
    
    /**
     * Gets the raw LCD image size for given device and display setting, without swapping dimensions.
     * @param device    the device
     * @param display   the desired display setting
     * @return          Dimensions of the LCD as reported
     */
    public static Dimension getLcdImageSizeRaw(final Device device, int display){
        // Unlike the adjusted variant, a null device type is tolerated here and only reached when
        // no LCD exists.
        if (device == null){
            return new Dimension(150, 200);
        }
        Lcd lcd;
        if (display == HardwareDefines.DP_SECOND_HIGHEST){
            lcd = device.getSecondLcd();
        }else{
            lcd = device.getLcd();
        }
        DeviceType theType = device.getDeviceType();
        if (lcd != null){
            // No transpose and no LCDDimensionSwap check: LCD width and height are returned as
            // reported.
            return new Dimension(lcd.getDisplayWidth(), lcd.getDisplayHeight());
        }else if (theType!= null){
            return new Dimension(theType.getScreenWidth(), theType.getScreenHeight());
        }else{
            return new Dimension(150, 200);
        }
    }
    
    /**
     * Gets location offset for the image for given device and display setting.
     * @param device    the device
     * @param display   the desired display setting
     * @return          the offset of the LCD image
     */
    public static Point getLcdImageLocation(final Device device, int display){
        // No device or no LCD gives the origin as the offset.
        if (device== null){
            return new Point (0,0);
        }
        
        Lcd lcd;
        if (display == HardwareDefines.DP_SECOND_HIGHEST){
            lcd = device.getSecondLcd();
        }else{
            lcd = device.getLcd();
        }
        if (lcd == null){
            return new Point (0,0);
        }
        return new Point (lcd.getXSkipBefore(), lcd.getYSkipBefore()); 
    }
    
    
    /**
     * Gets image rectangle required for given device and display setting, forcing a landscape or portrait dimension
     * by comparing the lcd dimensions and the device dimensions.
     * @param device    the device
     * @param display   the desired display setting
     * @return          the LCD image rectangle
     */
    public static Rectangle getLcdImageRect(final Device device, int display){
        // Pairs the skip offsets with the orientation-adjusted size, so width and height may be
        // transposed relative to the raw rectangle below.
        return new Rectangle(getLcdImageLocation(device, display), getLcdImageSize(device, display));
    }
    
    /**
     * Gets image rectangle for given device and display setting, using the raw LCD dimensions.
     * @param device    the device
     * @param display   the desired display setting
     * @return          the LCD image rectangle
     */
    public static Rectangle getLcdImageRectRawValues(final Device device, int display){
        return new Rectangle(getLcdImageLocation(device, display), getLcdImageSizeRaw(device, display));
    }
    
    /**
     * The first property named LCDDimensionSwap, compared case-insensitively, decides;
     * parseBoolean makes any value other than "true" (in any case) false.
     */
    private static boolean lcdDimensionSwap(final Device device){
        boolean result =  false;
        if (device == null){
            //ignore
        }else{
            DeviceSoftwareProperty[] props = device.getDeviceSoftwarePropertys();
            for (DeviceSoftwareProperty prop: props){
                if (prop.getPropertyName().equalsIgnoreCase("LCDDimensionSwap")){
                    result =  Boolean.parseBoolean(prop.getPropertyValue());
                    break;
                }
            }
        }
        return result;
    }    
}
