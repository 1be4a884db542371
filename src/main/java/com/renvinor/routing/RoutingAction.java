/*
 * Encodes routing maneuvers as int codes and decodes them back. Codes follow declaration order
 * from 0, so ROUTING_ACTION_HEAD_ON is 0, ROUTING_ACTION_TURN_LEFT is 6 and
 * ROUTING_ACTION_LEAVE_AGAINST_ALLOWED_DIRECTION is 13. Inserting a constant shifts every code
 * after it.
 */
package com.renvinor.routing;

public enum RoutingAction {
  ROUTING_ACTION_HEAD_ON,
  ROUTING_ACTION_FINISH,
  ROUTING_ACTION_NO_TURN,
  ROUTING_ACTION_GO_STRAIGHT,
  ROUTING_ACTION_TURN_RIGHT,
  ROUTING_ACTION_UTURN,
  ROUTING_ACTION_TURN_LEFT,
  ROUTING_ACTION_REACH_VIA_LOCATION,
  ROUTING_ACTION_ENTER_ROUNDABOUT,
  ROUTING_ACTION_LEAVE_ROUNDABOUT,
  ROUTING_ACTION_STAY_ON_ROUNDABOUT,
  ROUTING_ACTION_START_AT_END_OF_STREET,
  ROUTING_ACTION_ENTER_AGAINST_ALLOWED_DIRECTION,
  ROUTING_ACTION_LEAVE_AGAINST_ALLOWED_DIRECTION;

  public final int swigValue() {
    return swigValue;
  }

  public static RoutingAction swigToEnum(int swigValue) {
    RoutingAction[] swigValues = RoutingAction.class.getEnumConstants();
    // For any code from 0 to 13 this returns after one array access. Any other code scans all
    // fourteen constants before throwing.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RoutingAction swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RoutingAction.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RoutingAction() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RoutingAction(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RoutingAction(RoutingAction swigEnum) {
    // Copies another constant's code and moves the counter past it, so two constants can carry one
    // code.
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
