/*
 * Holds one logical volume's identity, owning controller, size and RAID layout as a mutable bean.
 * Text fields start as null and numbers start at 0, and setters keep values as given.
 */
package com.velvera.ssm.redfish.storage;

public class StorageVolume {

    private String id;
    private String name;
    private String description;
    private String controllerId;
    /**
     * A second identifier beside id; both are plain text, and nothing here keeps them consistent.
     */
    private String volumeId;
    /**
     * An unset capacity, drive count or block size reads as 0, the same as a stored zero.
     */
    private long capacity;
    private int numberOfDrives;
    /**
     * RAID and volume type are free text, so callers compare strings.
     */
    private String raidType;
    private String volumeType;
    private int blockSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getControllerId() {
        return controllerId;
    }

    public void setControllerId(String controllerId) {
        this.controllerId = controllerId;
    }

    public String getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(String volumeId) {
        this.volumeId = volumeId;
    }

    public long getCapacity() {
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public int getNumberOfDrives() {
        return numberOfDrives;
    }

    /**
     * Accepts any int, including 0 or a negative value; no check ties it to raidType.
     */
    public void setNumberOfDrives(int numberOfDrives) {
        this.numberOfDrives = numberOfDrives;
    }

    public String getRaidType() {
        return raidType;
    }

    public void setRaidType(String raidType) {
        this.raidType = raidType;
    }

    public String getVolumeType() {
        return volumeType;
    }

    public void setVolumeType(String volumeType) {
        this.volumeType = volumeType;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }
}
