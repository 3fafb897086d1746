/*
 * Endpoints of the CRM stand-in server (see CrmServer.kt): path (no leading slash) -> handler. Each handler
 * reads the request's parameters (names from the app's req classes), works on the store and returns "data".
 */
package com.selvabex.stub

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private const val V = "crm-center/v1/"
private const val TEAM = "team-buying/seller/team/"

val ROUTES: Map<String, Call.() -> Any?> = mapOf(
    V + "employee/login" to { login() },
    V + "employee/my" to { store.employeeInfo(me) },
    V + "employee/logout" to { token?.let { store.expireToken(it) }; null },
    V + "version/getLowestVersionList" to { checkVersion() },
    V + "front/total_data" to { workbenchTotal() },
    V + "front/list" to { page(store.achievements.filter { it.employee_id == me.id }.sortedByDescending { it.created_at }.map { store.achievementView(it) }) },
    V + "subject/ips" to { page(store.ips.filter { it.show == 1 }.sortedBy { it.sort }) },
    V + "grades/list" to { page(store.grades.filter { g -> int("subject_ip_id").let { it == null || it == g.subject_ip_id } }) },
    V + "course/list" to { courseList() },
    V + "course/lowest/price" to { obj("low_price" to course().lowFor(ints("select_course_type"))) },
    V + "order/list" to { orderList() },
    V + "submit/order" to { submitOrder() },
    V + "modify/order/payment" to { modifyPayment() },
    V + "modify/order/price" to { modifyPrice() },
    V + "modify/order/payTime" to { modifyPayTime() },
    V + "userinfo" to { store.student(int("user_id")) ?: missing("用户不存在") },
    V + "user" to { (store.studentByPhone(need("phone")) ?: missing("用户不存在")).let { obj("phone" to it.phone, "avatar" to it.avatar, "nickname" to it.nick_name) } },
    V + "employeeUserSubjectRelation/list" to { relationList() },
    V + "employeeUserSubjectRelation/add" to { bind(listOfNotNull(str("old_crm_subject_name"))).first() },
    V + "employeeUserSubjectRelation/batchBind" to { bind(list("old_crm_subject_name").map { it.asString }).first() },
    "crm/student/getStudentsForNewCRM.json" to { followerList() },
    V + "achievement/list/statistics" to { statistics() },
    V + "achievement/list" to { page(myAchievements().filter { a -> int("examine_status").let { it == null || it == 0 || it == a.examine_status } }.map { store.achievementView(it) }) },
    V + "achievement/detail" to { store.achievementView(achievement(), detail = true) },
    V + "achievement/share/employee" to { splitEmployees() },
    V + "achievement/share/list" to { page(store.splitReasons) },
    V + "achievement/share" to { share() },
    V + "achievement/common" to { seaList() },
    V + "achievement/bind" to { bindAchievement() },
    V + "achievement/pay/type/list" to { page(store.paymentTypes.filter { it.status == 1 }) },
    V + "achievement/report/create" to { reportCreate() },
    V + "achievement/report/list" to { reportList() },
    V + "achievement/report/detail" to { store.orderEntity(order()) },
    V + "achievement/report/update" to { reportFillLast() },
    V + "achievement/update" to { reportUpdate() },
    TEAM + "list" to { teamList() },
    TEAM + "createOneRobot" to { Robot(store.nextId(), need("nickname"), str("headimg") ?: "https://static.school.example/robot/default.png").also { store.robots += it } },
    TEAM + "createTeamRobot" to { addRobot() },
    TEAM + "createSellerTeam" to { createTeam() },
)

// ---- helpers ----
private fun Call.course() = store.course(int("course_id")) ?: missing("课程不存在")
private fun Call.order() = store.order(need("order_no")) ?: missing("订单不存在")
private fun Call.achievement(key: String = "id") = store.achievement(int(key)) ?: missing("业绩不存在")
private fun Call.payType(id: Int?) = store.paymentType(id)?.takeIf { it.status == 1 } ?: bad("请选择支付方式")
private fun has(v: String?, q: String?) = q == null || (v != null && v.contains(q, ignoreCase = true))
private fun Call.isStudent(id: Int, q: String?) = store.student(id).let { has(it?.phone, q) || has(it?.nick_name, q) || has(it?.real_name, q) }

private val TIME_PATTERNS = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss").map { DateTimeFormatter.ofPattern(it) }
fun parseTime(s: String?): LocalDateTime? = s?.trim()?.let { t ->
    TIME_PATTERNS.firstNotNullOfOrNull { f -> runCatching { LocalDateTime.parse(t, f) }.getOrNull() }
        ?: runCatching { LocalDate.parse(t).atTime(23, 59, 59) }.getOrNull()
}
private fun time(s: String?, what: String) = parseTime(s ?: bad("请选择$what")) ?: bad("${what}格式错误")
/** A due time that must lie in the future. */
private fun future(s: String?, what: String = "支付时间"): String {
    val t = time(s, what)
    if (t.isBefore(LocalDateTime.now())) fail(Codes.PAST_TIME, "${what}不能早于当前时间")
    return fmt(t)
}

// ---- employee, version, workbench ----
private fun Call.login(): Any {
    val no = str("workNumber") ?: str("work_number") ?: str("job_number") ?: bad("请输入工号")
    val pw = str("password") ?: bad("请输入密码")
    val e = store.employee(no)?.takeIf { it.password == pw } ?: fail(Codes.LOGIN_FAILED, "工号或密码错误")
    if (e.leave_status != 0 || e.status != 1) fail(Codes.LOGIN_FAILED, "账号已停用")
    return obj("token" to store.tokenFor(e.job_number), "id" to e.id, "user" to e)
}

private fun Call.checkVersion(): Any {
    val v = store.version
    val current = str("version") ?: "0"
    val can = compareVersions(current, v.last_version) < 0
    return obj("can_update" to can, "force_update" to (can && (v.force_update || compareVersions(current, v.lowest_version) < 0)),
        "last_version" to v.last_version, "lowest_version" to v.lowest_version, "file_url" to baseUrl + "download/" + v.file_name,
        "content" to v.content)
}

private fun Call.workbenchTotal(): Any {
    val month = LocalDate.now().toString().take(7)
    fun day(ms: Long) = fmt(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()))
    val paid = store.orders.filter { it.employee_id == me.id }.flatMap { it.stages }.filter { it.status == 1 }
    return obj("total_collections" to paid.map { it.payed_price }.total(),
        "current_month_collections" to paid.filter { it.payment_time?.startsWith(month) == true }.map { it.payed_price }.total(),
        "current_month_fens" to store.followers.count { f ->
            f.followUser.companyCode == me.job_number && day(f.createTime).startsWith(month)
        })
}

// ---- courses ----
private fun Call.courseList(): Any {
    val ip = int("subject_ip_id"); val grade = str("grade_id")
    return page(store.courses.filter { c -> (ip == null || c.subject_ip_id == ip) && (grade == null || grade in c.grade.split(",").map { it.trim() }) }
        .map { store.courseItem(it) })
}

// ---- orders ----
private fun Call.orderList(): Any {
    val status = int("status"); val q = str("query")
    return page(store.orders.filter { o ->
        o.employee_id == me.id && (status == null || status == 0 || o.status == status) && (q == null || has(o.order_no, q) ||
            isStudent(o.user_id, q) ||
            has(o.wechat, q) || o.courses.any { has(store.course(it.course_id)?.name, q) })
    }.sortedByDescending { it.id }.map { store.orderItem(it) })
}

/** A course line of a new order: the deal price (default: list price of the chosen parts), not below the lowest price. */
private fun Call.line(l: JsonObject, typesKey: String): Store.Line {
    val c = store.course(int("course_id", l)) ?: missing("课程不存在")
    // a price change sends all content types ("1,2,3") for every course: the ones a course lacks don't count
    val types = ints(typesKey, l).filter { typesKey != "modify_price_type" || it in c.types() }.ifEmpty { c.types() }
    if (types.any { it !in c.types() }) bad("《${c.name}》不包含所选内容")
    val price = (dec("price", l) ?: c.priceFor(types)).m()
    if (price < c.lowFor(types)) bad("《${c.name}》成交价不能低于最低价${c.lowFor(types)}")
    return Store.Line(c, price, types)
}

private fun Call.submitOrder(): Any {
    val phone = need("phone")
    if (!phone.matches(Regex("1\\d{10}"))) bad("请输入正确的手机号")
    val lines = objs("courses").ifEmpty { bad("请选择课程") }.map { line(it, "select_course_type") }
    if (lines.map { it.course.id }.toSet().size != lines.size) bad("课程重复")
    val plan = if (int("pay_type") == 3) {
        val first = int("first_stage_radio") ?: bad("请输入第一期比例")
        val second = int("second_stage_radio") ?: (100 - first)
        if (first !in 1..99 || first + second != 100) bad("分期比例之和必须为100")
        listOf(first to daysLater(3), second to future(str("second_pay_time"), "第二期支付时间"))
    } else listOf(100 to daysLater(3))
    val user = store.studentByPhone(phone) ?: store.addStudent(phone)
    val o = store.createOrder(me, user, lines, plan)
    relate(o, if (str("wechat") != null) p else obj("user_employee_relation"), phone)
    return store.generated(o)
}

/** Keeps the customer's wechat on the order and binds it to the employee (fields of UserEmployeeRelationEntity). */
private fun Call.relate(o: Order, r: JsonObject?, phone: String) {
    if (r == null) return
    o.wechat = str("wechat", r); o.wechat_remark = str("wechat_remark", r); o.employee_wechat = str("employee_wechat", r)
    o.employee_wechat_ip = str("employee_wechat_ip", r) ?: store.ip(store.course(o.courses[0].course_id)?.subject_ip_id)?.name
    val e = str("employee_job_number", r)?.let { store.employee(it) } ?: me
    if (o.wechat != null) store.bind(e, o.wechat, phone, o.wechat_remark, str("employee_add_user_time", r), o.employee_wechat, o.employee_wechat_ip)
}

private fun Call.unpaidOrder(): Order = order().also { if (it.status != 1) conflict("只有待支付的订单可以修改") }

private fun Call.modifyPayment(): Any {
    val o = unpaidOrder()
    val number = int("number") ?: bad("请选择分期数")
    val stages = objs("stage")
    val plan = if (number == 1 && stages.isEmpty()) listOf(100 to o.stages.first().last_pay_time) else {
        if (number !in 1..6 || stages.size != number) bad("分期数与分期信息不一致")
        // the app sends the first share without a time: it keeps the order's first due time
        stages.mapIndexed { i, it -> (int("ratio", it) ?: bad("请输入分期比例")) to
            (if (i == 0 && str("last_pay_time", it) == null) o.stages.first().last_pay_time else future(str("last_pay_time", it))) }
    }
    if (plan.any { it.first <= 0 } || plan.sumOf { it.first } != 100) bad("分期比例之和必须为100")
    store.plan(o, plan)
    o.pay_type = if (plan.size > 1) 3 else 4
    return store.orderItem(o)
}

private fun Call.modifyPrice(): Any {
    val o = unpaidOrder()
    val changes = objs("price_info").ifEmpty { bad("请输入调整后的价格") }.map { info ->
        val no = str("course_no", info)
        val oc = o.courses.firstOrNull { it.course_no == no } ?: missing("订单中没有课程 $no")
        val c = store.course(oc.course_id)!!
        val l = line(info.deepCopy().also { it.addProperty("course_id", c.id) }, "modify_price_type")
        if (dec("price", info) == null) bad("请输入调整后的价格")
        Triple(oc, l.price, l.types)
    }
    changes.forEach { (oc, price, types) -> oc.price = price; oc.modify_price_type = types.joinToString(",") }
    store.replan(o)
    return store.orderItem(o)
}

private fun Call.modifyPayTime(): Any {
    val o = order()
    if (o.status != 1 && o.status != 3) conflict("该订单不能修改支付时间")
    val t = future(str("last_pay_time"))
    val s = o.stages.firstOrNull { it.status == 0 } ?: conflict("该订单没有待支付的分期")
    s.last_pay_time = t
    return store.generated(o)
}

// ---- customers and relations ----
private fun Call.relationList(): Any {
    val no = str("employee_job_number") ?: me.job_number; val q = str("search_name")
    return page(store.relations.filter { r ->
        r.employee_job_number == no && (q == null || has(r.user_wechat, q) || has(r.user_phone, q) || has(r.user_wechat_remark, q))
    }.sortedByDescending { it.id })
}

private fun Call.bind(subjects: List<String>): List<Relation> {
    val wechat = need("user_wechat")
    val e = store.employee(int("employee_id")) ?: str("employee_job_number")?.let { store.employee(it) } ?: me
    return subjects.ifEmpty { listOf(store.ip(e.subject_ip_id)!!.name) }.map {
        store.bind(e, wechat, str("user_phone"), str("user_wechat_remark"), str("user_register_time"), str("employee_wechat_num"), it)
    }
}

private fun Call.followerList(): Any {
    val code = str("companyCode"); val q = str("wechatId")
    return page(store.followers.filter { f ->
        (code == null || f.followUser.companyCode == code) && (q == null || has(f.wechatId, q) || has(f.wechatRemarks, q))
    }.sortedByDescending { it.createTime })
}

// ---- performance ----
private fun Call.myAchievements(): List<Achievement> {
    val name = str("name"); val from = str("pay_begin_time")?.take(10); val to = str("pay_end_time")?.take(10)
    return store.achievements.filter { a ->
        val day = a.pay_time?.take(10) ?: ""
        a.employee_id == me.id && (from == null || day >= from) && (to == null || day <= to) &&
            (isStudent(a.user_id, name) || has(store.course(a.course_id)?.name, name))
    }.sortedByDescending { it.id }
}

private fun Call.statistics(): Any {
    val mine = myAchievements()
    fun sum(status: Int) = mine.filter { it.examine_status == status }.map { it.current_achievement }.total()
    return obj("wait_achievement" to sum(1), "pass_achievement" to sum(3), "refuse_achievement" to sum(4), "actual_achievement" to sum(3))
}

private fun Call.splitEmployees(): Any {
    val q = str("keywords"); val wechat = str("wechat")
    return page(store.employees.filter { e ->
        e.id != me.id && e.leave_status == 0 && (q == null || has(e.real_name, q) || has(e.job_number, q) || has(e.phone, q) || has(e.wechat_id, q))
    }.map { store.splitEmployee(it, wechat) })
}

private fun Call.share(): Any {
    val a = achievement("achievement_id")
    if (a.parent_id != 0) conflict("分单业绩不能再分单")
    if (a.employee_id != me.id) conflict("只能分自己的业绩")
    val parts = objs("share_info").map { s ->
        val e = store.employee(int("employee_id", s)) ?: missing("员工不存在")
        if (e.id == me.id) bad("不能分单给自己")
        val reason = store.splitReasons.firstOrNull { it.id == int("share_reason", s) } ?: missing("请选择分单原因")
        e to reason
    }
    if (parts.map { it.first.id }.toSet().size != parts.size) bad("分单员工重复")
    if (parts.sumOf { it.second.rate.toInt() } > 100) bad("分单比例合计不能超过100%")
    store.achievements.removeIf { it.parent_id == a.id }
    parts.forEach { (e, reason) ->
        store.achievements += Achievement(store.nextId(), a.order_id, a.order_course_id, a.order_stage_id, a.course_id, e.id, a.user_id,
            a.achievement_total, BigDecimal.ZERO, a.pay_time).also {
            it.parent_id = a.id; it.sale_employee_id = a.sale_employee_id; it.share_order_id = reason.id
            it.share_order_reason = reason.remark; it.share_order_rate = reason.rate.toInt(); it.share_type = 1
        }
    }
    a.share_type = if (parts.isEmpty()) 0 else 1
    a.updated_at = now()
    store.rebase(a, a.base)
    return store.achievementView(a, detail = true)
}

private fun Call.seaList(): Any {
    val phone = str("phone")
    return page(store.achievements.filter { a -> a.employee_id == null && a.parent_id == 0 && has(store.student(a.user_id)?.phone, phone) }
        .sortedByDescending { it.id }.map { store.achievementView(it) })
}

private fun Call.bindAchievement(): Any {
    val a = achievement("achievement_id")
    if (a.employee_id != null) conflict("该业绩已被绑定")
    val e = str("employee_job_number")?.let { store.employee(it) ?: missing("员工不存在") } ?: me
    a.employee_id = e.id; a.sale_employee_id = e.id; a.updated_at = now()
    store.orders.firstOrNull { it.id == a.order_id }?.let { o ->
        if (o.employee_id == null) o.employee_id = e.id
        str("wechat")?.let { w ->
            o.wechat = w; o.wechat_remark = str("wechat_remark"); o.employee_wechat = str("employee_wechat")
            store.bind(e, w, store.student(o.user_id)?.phone, str("wechat_remark"), null, str("employee_wechat"),
                str("employee_wechat_ip") ?: store.ip(store.course(a.course_id)?.subject_ip_id)?.name)
        }
    }
    return store.achievementView(a)
}

// ---- other reports ----
private fun Call.payment(o: JsonObject = p): Triple<BigDecimal, Int, String> {
    val amount = dec("payed_price", o)?.takeIf { it.signum() > 0 } ?: bad("请输入支付金额")
    val type = payType(int("pay_type", o)).id
    val t = time(str("payed_time", o), "支付日期")
    if (t.isAfter(LocalDateTime.now().plusDays(1))) bad("支付日期不能晚于今天")
    return Triple(amount.m(), type, fmt(t))
}

private fun Call.reportCreate(): Any {
    val phone = need("user_phone")
    if (!phone.matches(Regex("1\\d{10}"))) bad("请输入正确的手机号")
    if (store.studentByPhone(phone) != null) fail(Codes.USER_EXISTS, "该手机号用户已存在")
    val content = int("payment_content") ?: bad("请选择支付内容")
    val lines = objs("order_report_course").ifEmpty { bad("请选择课程") }.map { l ->
        val c = store.course(int("course_id", l)) ?: missing("课程不存在")
        val price = dec("price", l)?.takeIf { it.signum() >= 0 } ?: bad("请输入《${c.name}》成交价")
        Store.Line(c, price, (str("modify_price_type", l) ?: "").split(",").mapNotNull { it.trim().toIntOrNull() })
    }
    if (lines.map { it.course.id }.toSet().size != lines.size) bad("课程重复")
    val (amount, type, time) = payment()
    val payNo = need("pay_no")
    if (amount > lines.map { it.price }.total()) bad("支付金额不能超过订单金额")
    val u = store.addStudent(phone)
    val o = store.createOrder(me, u, lines, emptyList())
    o.source_type = 11; o.remark = str("remark")
    relate(o, obj("user_employee_relation"), phone)
    store.receive(o, amount, type, time, payNo, content, earner = me.id)
    return store.orderEntity(o)
}

private fun Call.reportList(): Any {
    val u = store.studentByPhone(need("user_phone"))
    return page(store.orders.filter { it.user_id == u?.id && (it.status == 1 || it.status == 3) }.sortedByDescending { it.id }
        .map { obj("order_no" to it.order_no, "created_at" to it.created_at) })
}

/** Applies order_update_course [{order_course_id, price}] after checking all of them. */
private fun Call.updateCourses(o: Order) {
    objs("order_update_course").map { l ->
        val oc = o.courses.firstOrNull { it.id == int("order_course_id", l) } ?: missing("订单中没有该课程")
        oc to (dec("price", l)?.takeIf { it.signum() >= 0 } ?: bad("请输入成交价"))
    }.forEach { (oc, price) -> oc.price = price.m() }
}

private fun Call.reportFillLast(): Any {
    val o = order()
    if (o.status == 4) conflict("订单已取消")
    if (o.status == 2) conflict("订单已结清，无需补款")
    val (amount, type, time) = payment()
    val payNo = need("pay_no")
    updateCourses(o)
    val balance = o.price() - o.payed()
    if (amount > balance) bad("补款金额不能超过待付金额$balance")
    if (str("remark") != null) o.remark = str("remark")
    store.receive(o, amount, type, time, payNo, int("payment_content") ?: 3, earner = me.id)
    return store.orderEntity(o)
}

private fun Call.reportUpdate(): Any {
    val o = order()
    val a = achievement("achievement_id")
    if (a.order_id != o.id) bad("业绩与订单不匹配")
    if (a.examine_status == 3) conflict("业绩已审核通过，不能修改")
    val stage = o.stages.firstOrNull { it.id == a.order_stage_id } ?: missing("支付记录不存在")
    val pay = obj("order_update_pay_info")?.let { payment(it) }
    updateCourses(o)
    str("remark")?.let { o.remark = it }
    if (pay != null) {
        val (amount, type, time) = pay
        stage.payed_price = amount; stage.payment_type = type; stage.payment_type_name = store.paymentType(type)?.name
        stage.payment_time = time; str("pay_no", obj("order_update_pay_info")!!)?.let { stage.payment_no = it }
        if (stage.price < amount) stage.price = amount
    }
    store.settle(o)
    val records = store.achievements.filter { it.order_stage_id == stage.id && it.parent_id == 0 }
    val shares = store.shares(o, stage.payed_price)
    records.forEach { r ->
        val i = o.courses.indexOfFirst { it.id == r.order_course_id }
        if (i >= 0) { r.achievement_total = o.courses[i].price; store.rebase(r, shares[i]) }
        r.pay_time = stage.payment_time; r.examine_status = 1; r.examine_remarks = null; r.updated_at = now()
    }
    return store.achievementView(a, detail = true)
}

// ---- group buying ----
private fun Call.teamList(): Any {
    val statuses = ints("status")
    return page(store.teams.filter { t -> t.employee_id == me.id && (statuses.isEmpty() || 0 in statuses || t.status in statuses) }
        .sortedByDescending { it.id })
}

private fun Call.addRobot(): Any {
    val t = store.teams.firstOrNull { it.id == int("team_id") } ?: missing("团不存在")
    if (t.status == 1 && parseTime(t.expired_at)?.isBefore(LocalDateTime.now()) == true) t.status = -1
    if (t.status != 1) conflict("该团已结束")
    val r = store.robots.firstOrNull { r -> t.team_member.none { it.is_robot == 1 && it.uid == r.id } }
        ?: Robot(store.nextId(), "学员${store.robots.size + 1}", "https://static.school.example/robot/default.png").also { store.robots += it }
    t.team_member += TeamMember(store.nextId(), t.id, r.id, r.nickname, r.headimg, 1)
    if (t.team_member.size >= t.need_join_num) t.status = -2
    t.updated_at = now()
    return t
}

/** Opens a team of three over the chosen courses, answered as GenerateOrdersEntity for the share dialog. */
private fun Call.createTeam(): Any {
    val lines = objs("courses").ifEmpty { bad("请选择课程") }.map { line(it, "select_course_type") }
    val t = Team(store.nextId(), 10 + store.teams.size, me.id, 3, 1, daysLater(1)).also { store.teams += it }
    return obj("order_no" to "T${t.id}", "price" to lines.map { it.price }.total(), "created_at" to t.created_at, "current_time" to now(),
        "course" to lines.map { obj("course_id" to it.course.id, "course_name" to it.course.name, "price" to it.price) })
}
