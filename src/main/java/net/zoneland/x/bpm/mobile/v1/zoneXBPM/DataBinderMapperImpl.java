package net.zoneland.x.bpm.mobile.v1.zoneXBPM;

/**
 * The data binding mapper of this module, which owns no bound layout: the same empty mapping as
 * the base module's.
 */
public class DataBinderMapperImpl extends com.almevel.base.DataBinderMapperImpl {
}
