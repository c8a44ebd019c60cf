/*
 * Group constants: id -1 marks an undefined group, and the type codes are 0 for default and 1 for
 * user groups.
 */
package com.zenrorio.smarthome.device.list.util;

public class ConstantGroup {
  public static final Long UNDEFINED_GROUP_ID = - 1l;
  public static final Integer GROUP_TYPE_DEFAULT = 0;
  public static final Integer GROUP_TYPE_USER = 1;
}
