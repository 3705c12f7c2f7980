package com.mc.obmodel;

public class Device extends DataCollection {

  /**
   * Maps a requested class to a new instance bound to the same m_dataAccess, with this Device as
   * the second constructor argument and false as the third. Matching uses Class.equals, so a
   * subclass of a listed type is not matched and falls through to null.
   */
  @Override
  public <T extends DataObject> T objectFactory(Class<T> objectType) {

    //
    // object factory for Device
    //
    if (Device.class.equals(objectType)) {
      // Each (T) cast below is unchecked, but it holds because the branch is entered only when
      // objectType is exactly the class being constructed.
      Device newObject = new Device(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for DeviceType
    //
    if (DeviceType.class.equals(objectType)) {
      DeviceType newCollection = new DeviceType(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for DeviceTypeImage
    //
    if (DeviceTypeImage.class.equals(objectType)) {
      DeviceTypeImage newObject = new DeviceTypeImage(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for Ensemble
    //
    if (Ensemble.class.equals(objectType)) {
      Ensemble newObject = new Ensemble(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for ImageHeader
    //
    if (ImageHeader.class.equals(objectType)) {
      ImageHeader newCollection = new ImageHeader(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for AudioHeader
    //
    if (AudioHeader.class.equals(objectType)) {
      AudioHeader newCollection = new AudioHeader(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for KeyDeviceMap
    //
    if (KeyDeviceMap.class.equals(objectType)) {
      KeyDeviceMap newObject = new KeyDeviceMap(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for Lcd
    //
    if (Lcd.class.equals(objectType)) {
      Lcd newObject = new Lcd(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for LcdCommandMap
    //
    if (LcdCommandMap.class.equals(objectType)) {
      LcdCommandMap newObject = new LcdCommandMap(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for WireDeviceMap
    //
    if (WireDeviceMap.class.equals(objectType)) {
      WireDeviceMap newObject = new WireDeviceMap(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for FontMappings
    //
    if (FontMappings.class.equals(objectType)) {
      FontMappings newCollection = new FontMappings(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for DeviceAssociation
    //
    if (DeviceAssociation.class.equals(objectType)) {
      DeviceAssociation newCollection = new DeviceAssociation(m_dataAccess, this, false);
      return (T)newCollection;
    }

    //
    // object factory for DeviceAttributeValueDevice
    //
    if (DeviceAttributeValueDevice.class.equals(objectType)) {
      DeviceAttributeValueDevice newObject = new DeviceAttributeValueDevice(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for DeviceKnownIssue
    //
    if (DeviceKnownIssue.class.equals(objectType)) {
      DeviceKnownIssue newObject = new DeviceKnownIssue(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for DevicePlatform
    //
    if (DevicePlatform.class.equals(objectType)) {
      DevicePlatform newObject = new DevicePlatform(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for DeviceSoftwareProperty
    //
    if (DeviceSoftwareProperty.class.equals(objectType)) {
      DeviceSoftwareProperty newObject = new DeviceSoftwareProperty(m_dataAccess, this, false);
      return (T)newObject;
    }

    //
    // object factory for Peripheral
    //
    if (Peripheral.class.equals(objectType)) {
      Peripheral newCollection = new Peripheral(m_dataAccess, this, false);
      return (T)newCollection;
    }

    // Any type not listed above yields null rather than an exception, so callers must check the
    // result before use.
    return null;
  }

  /**
   * Returns every tracked Device as a typed array and never returns null. Each element must really
   * be a Device, or the cast throws ClassCastException.
   */
  public Device[] allDevice() {

    // May be null, which the branch below turns into an empty array.
    DataObject[] objects = getTrackingObjects(Device.class);

    if (objects != null) {

      // A fresh array is built, so replacing its slots does not alter the array getTrackingObjects
      // returned. The elements themselves are the same objects, not copies.
      Device[] managedObjects = new Device[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (Device) objects[iObj];
      }

      return managedObjects;
    } else {
      // When nothing is tracked, the caller gets a zero-length array instead of null, so loops
      // over the result need no null check.
      return new Device[0];
    }
  }

  /**
   * Unlike objectFactory, this passes true as the third constructor argument. That flag is the
   * only difference from the factory path for this type.
   */
  public Device newDevice() {

    Device newObject = new Device(m_dataAccess, this, true);
    return newObject;
  }

  /**
   * Same pattern as allDevice: the result is never null, and a wrongly typed tracked element
   * throws ClassCastException.
   */
  public DeviceType[] allDeviceType() {

    DataObject[] objects = getTrackingObjects(DeviceType.class);

    if (objects != null) {

      DeviceType[] managedObjects = new DeviceType[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceType) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceType[0];
    }
  }

  public DeviceType newDeviceType() {

    DeviceType newObject = new DeviceType(m_dataAccess, this, true);
    return newObject;
  }

  public DeviceTypeImage[] allDeviceTypeImage() {

    DataObject[] objects = getTrackingObjects(DeviceTypeImage.class);

    if (objects != null) {

      DeviceTypeImage[] managedObjects = new DeviceTypeImage[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceTypeImage) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceTypeImage[0];
    }
  }

  public DeviceTypeImage newDeviceTypeImage() {

    DeviceTypeImage newObject = new DeviceTypeImage(m_dataAccess, this, true);
    return newObject;
  }

  public Ensemble[] allEnsemble() {

    DataObject[] objects = getTrackingObjects(Ensemble.class);

    if (objects != null) {

      Ensemble[] managedObjects = new Ensemble[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (Ensemble) objects[iObj];
      }

      return managedObjects;
    } else {
      return new Ensemble[0];
    }
  }

  public Ensemble newEnsemble() {

    Ensemble newObject = new Ensemble(m_dataAccess, this, true);
    return newObject;
  }

  public ImageHeader[] allImageHeader() {

    DataObject[] objects = getTrackingObjects(ImageHeader.class);

    if (objects != null) {

      ImageHeader[] managedObjects = new ImageHeader[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (ImageHeader) objects[iObj];
      }

      return managedObjects;
    } else {
      return new ImageHeader[0];
    }
  }

  public ImageHeader newImageHeader() {

    ImageHeader newObject = new ImageHeader(m_dataAccess, this, true);
    return newObject;
  }

  public AudioHeader[] allAudioHeader() {

    DataObject[] objects = getTrackingObjects(AudioHeader.class);

    if (objects != null) {

      AudioHeader[] managedObjects = new AudioHeader[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (AudioHeader) objects[iObj];
      }

      return managedObjects;
    } else {
      return new AudioHeader[0];
    }
  }

  public AudioHeader newAudioHeader() {

    AudioHeader newObject = new AudioHeader(m_dataAccess, this, true);
    return newObject;
  }

  public KeyDeviceMap[] allKeyDeviceMap() {

    DataObject[] objects = getTrackingObjects(KeyDeviceMap.class);

    if (objects != null) {

      KeyDeviceMap[] managedObjects = new KeyDeviceMap[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (KeyDeviceMap) objects[iObj];
      }

      return managedObjects;
    } else {
      return new KeyDeviceMap[0];
    }
  }

  /**
   * The new map is built with true, like every newX method, and then linked back to this Device.
   */
  public KeyDeviceMap newKeyDeviceMap() {

    KeyDeviceMap newObject = new KeyDeviceMap(m_dataAccess, this, true);

    // After the constructor runs, the map is linked to this Device with setDevice. newLcd and
    // newDevice skip this step, so keep it when editing this group.
    newObject.setDevice(this);

    return newObject;
  }

  public Lcd[] allLcd() {

    DataObject[] objects = getTrackingObjects(Lcd.class);

    if (objects != null) {

      Lcd[] managedObjects = new Lcd[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (Lcd) objects[iObj];
      }

      return managedObjects;
    } else {
      return new Lcd[0];
    }
  }

  public Lcd newLcd() {

    Lcd newObject = new Lcd(m_dataAccess, this, true);
    return newObject;
  }

  public LcdCommandMap[] allLcdCommandMap() {

    DataObject[] objects = getTrackingObjects(LcdCommandMap.class);

    if (objects != null) {

      LcdCommandMap[] managedObjects = new LcdCommandMap[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (LcdCommandMap) objects[iObj];
      }

      return managedObjects;
    } else {
      return new LcdCommandMap[0];
    }
  }

  public LcdCommandMap newLcdCommandMap() {

    LcdCommandMap newObject = new LcdCommandMap(m_dataAccess, this, true);
    return newObject;
  }

  public WireDeviceMap[] allWireDeviceMap() {

    DataObject[] objects = getTrackingObjects(WireDeviceMap.class);

    if (objects != null) {

      WireDeviceMap[] managedObjects = new WireDeviceMap[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (WireDeviceMap) objects[iObj];
      }

      return managedObjects;
    } else {
      return new WireDeviceMap[0];
    }
  }

  public WireDeviceMap newWireDeviceMap() {

    // Built the same way as newKeyDeviceMap: construct with true, then link with setDevice.
    WireDeviceMap newObject = new WireDeviceMap(m_dataAccess, this, true);

    // Without this call, the returned object would not be linked to this Device, unlike the other
    // map types that get setDevice.
    newObject.setDevice(this);

    return newObject;
  }

  public FontMappings[] allFontMappings() {

    DataObject[] objects = getTrackingObjects(FontMappings.class);

    if (objects != null) {

      FontMappings[] managedObjects = new FontMappings[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (FontMappings) objects[iObj];
      }

      return managedObjects;
    } else {
      return new FontMappings[0];
    }
  }

  /**
   * One of the newX methods that link the new object back to this Device with setDevice before
   * returning it.
   */
  public FontMappings newFontMappings() {

    FontMappings newObject = new FontMappings(m_dataAccess, this, true);

    newObject.setDevice(this);

    return newObject;
  }

  public DeviceAssociation[] allDeviceAssociation() {

    DataObject[] objects = getTrackingObjects(DeviceAssociation.class);

    if (objects != null) {

      DeviceAssociation[] managedObjects = new DeviceAssociation[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceAssociation) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceAssociation[0];
    }
  }

  /**
   * No setDevice call here, unlike newDeviceAttributeValueDevice and the other Device-linked types
   * below.
   */
  public DeviceAssociation newDeviceAssociation() {

    DeviceAssociation newObject = new DeviceAssociation(m_dataAccess, this, true);
    return newObject;
  }

  public DeviceAttributeValueDevice[] allDeviceAttributeValueDevice() {

    DataObject[] objects = getTrackingObjects(DeviceAttributeValueDevice.class);

    if (objects != null) {

      DeviceAttributeValueDevice[] managedObjects = new DeviceAttributeValueDevice[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceAttributeValueDevice) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceAttributeValueDevice[0];
    }
  }

  /**
   * Constructs with true, then sets this Device on the new value before returning it.
   */
  public DeviceAttributeValueDevice newDeviceAttributeValueDevice() {

    DeviceAttributeValueDevice newObject = new DeviceAttributeValueDevice(m_dataAccess, this, true);

    newObject.setDevice(this);

    return newObject;
  }

  public DeviceKnownIssue[] allDeviceKnownIssue() {

    DataObject[] objects = getTrackingObjects(DeviceKnownIssue.class);

    if (objects != null) {

      DeviceKnownIssue[] managedObjects = new DeviceKnownIssue[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceKnownIssue) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceKnownIssue[0];
    }
  }

  /**
   * Constructs with true, then sets this Device on the new issue object before returning it.
   */
  public DeviceKnownIssue newDeviceKnownIssue() {

    DeviceKnownIssue newObject = new DeviceKnownIssue(m_dataAccess, this, true);

    newObject.setDevice(this);

    return newObject;
  }

  public DevicePlatform[] allDevicePlatform() {

    DataObject[] objects = getTrackingObjects(DevicePlatform.class);

    if (objects != null) {

      DevicePlatform[] managedObjects = new DevicePlatform[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DevicePlatform) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DevicePlatform[0];
    }
  }

  /**
   * Constructs with true, then sets this Device on the new platform object before returning it.
   */
  public DevicePlatform newDevicePlatform() {

    DevicePlatform newObject = new DevicePlatform(m_dataAccess, this, true);

    newObject.setDevice(this);

    return newObject;
  }

  public DeviceSoftwareProperty[] allDeviceSoftwareProperty() {

    DataObject[] objects = getTrackingObjects(DeviceSoftwareProperty.class);

    if (objects != null) {

      DeviceSoftwareProperty[] managedObjects = new DeviceSoftwareProperty[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (DeviceSoftwareProperty) objects[iObj];
      }

      return managedObjects;
    } else {
      return new DeviceSoftwareProperty[0];
    }
  }

  /**
   * Constructs with true, then sets this Device on the new property object before returning it.
   */
  public DeviceSoftwareProperty newDeviceSoftwareProperty() {

    DeviceSoftwareProperty newObject = new DeviceSoftwareProperty(m_dataAccess, this, true);

    newObject.setDevice(this);

    return newObject;
  }

  public Peripheral[] allPeripheral() {

    DataObject[] objects = getTrackingObjects(Peripheral.class);

    if (objects != null) {

      Peripheral[] managedObjects = new Peripheral[objects.length];
      for (int iObj = 0; iObj < objects.length; iObj++) {

        managedObjects[iObj] = (Peripheral) objects[iObj];
      }

      return managedObjects;
    } else {
      return new Peripheral[0];
    }
  }

  /**
   * Constructs with true, then sets this Device on the new peripheral before returning it.
   * objectFactory builds Peripheral without this call.
   */
  public Peripheral newPeripheral() {

    Peripheral newObject = new Peripheral(m_dataAccess, this, true);

    newObject.setDevice(this);

    return newObject;
  }
}
