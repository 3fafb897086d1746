/*
 * In-memory store of the CRM stand-in server (see CrmServer.kt): the records the backend would keep,
 * a seed of sample data, and the operations that change orders and performance records.
 * Property names follow the app's entity classes (com.selvabex.business.entity.raw), so many records are
 * sent to the app as they are; @Transient properties are internal and never serialized.
 */
package com.selvabex.stub

import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
fun fmt(t: LocalDateTime): String = t.withNano(0).format(TIME_FORMAT)
fun now(): String = fmt(LocalDateTime.now())
fun daysAgo(d: Long): String = fmt(LocalDateTime.now().minusDays(d))
fun daysLater(d: Long): String = fmt(LocalDateTime.now().plusDays(d))
fun money(v: Any): BigDecimal = BigDecimal(v.toString()).setScale(2, RoundingMode.HALF_UP)
fun BigDecimal.m(): BigDecimal = setScale(2, RoundingMode.HALF_UP)
fun Iterable<BigDecimal>.total(): BigDecimal = fold(BigDecimal.ZERO.m()) { a, b -> a + b }.m()

/** Lowest deal price of a course part = its list price times this rate. */
val LOW_RATE = BigDecimal("0.80")

class Employee(
    val id: Int, var job_number: String, @Transient var password: String, var real_name: String,
    /** 4 head teacher (班主任), 5 consultant (课程顾问) */
    var identity: Int, var phone: String, var wechat_id: String, @Transient var subject_ip_id: Int
) {
    var head_img = "https://static.school.example/avatar/${job_number.lowercase()}.png"
    var username = job_number
    var email = "${job_number.lowercase()}@school.example"
    var describe = ""; var status = 1; var leave_status = 0
    var created_at = daysAgo(400)
    fun identityName() = if (identity == 4) "班主任" else "课程顾问"
}

class Ip(val id: Int, var name: String, var subject_id: Int) {
    var sort = id; var show = 1
    var wechat_qrcode_img = "https://static.school.example/qrcode/ip$id.png"
    var created_at = daysAgo(500)
    var updated_at = created_at
}

class Grade(val id: Int, var name: String, var grade_mark_id: Int, @Transient var subject_ip_id: Int)

/** A course: parts 1 live, 2 video, 3 service (sub_type lists the parts it has); type 1 has its parts chosen on a new order, others are sold whole. */
class Course(
    val id: Int, var name: String, var subject_ip_id: Int, var grade: String, var sub_type: String,
    var live_price: BigDecimal, var video_price: BigDecimal, var serv_price: BigDecimal,
    var live_section: Int, var video_section: Int,
    @Transient var teacher_name: String, var type: Int = 1
) {
    @Transient var teacher_avatar = "https://static.school.example/teacher/t$id.png"
    var price = priceFor(types())
    var show_price = (price * BigDecimal("1.2")).m()
    var lowest_price = lowFor(types())
    var cover = "https://static.school.example/course/c$id.png"
    var status = 1
    var created_at = daysAgo(300)

    fun types() = sub_type.split(",").mapNotNull { it.trim().toIntOrNull() }
    fun part(t: Int): BigDecimal = when (t) { 1 -> live_price; 2 -> video_price; 3 -> serv_price; else -> BigDecimal.ZERO }
    /** List price of the chosen parts (all parts when none is chosen). */
    fun priceFor(ts: List<Int>): BigDecimal =
        ts.ifEmpty { types() }.filter { it in types() }.distinct().map { part(it) }.total()
    fun lowFor(ts: List<Int>): BigDecimal = (priceFor(ts) * LOW_RATE).m()
}

class Address(var name: String?, var phone: String?, var address: String?, var detail_address: String?)

/** A student (member); serialized as StudentInformationEntity. */
class Student(val id: Int, var nick_name: String, var phone: String, var real_name: String? = null) {
    var avatar = "https://static.school.example/avatar/u$id.png"
    var gender = 1
    var grade: Int? = null; var grade_mark_id: Int? = null; var grade_mark_name: String? = null
    var birth_day: String? = null; var section_id: Int? = null; var section_name: String? = null
    var province: Int? = null; var city: Int? = null; var area_name: String? = null
    var join_other = 0; var score_condition: String? = null; var way: String? = null
    var parent_phone: String? = null; var parent_name: String? = null; var address: Address? = null
}

class FollowUser(var uid: String, var wechatNum: String, var userName: String, var subjectName: String, var companyCode: String)

/** A wechat follower from the old CRM (SeaSearchEntity); companyCode is the following employee's work number. */
class Follower(var wechatId: String, var wechatRemarks: String, var createTime: Long, var followUser: FollowUser,
               @Transient var phone: String?)

/** Employee-customer-subject relation (EmployeeUserSubjectRelationListEntity). */
class Relation(val id: Int, var user_wechat: String?, var subject_ip_id: Int?, var subject_ip_name: String?) {
    var user_phone: String? = null; var employee_id: Int? = null; var employee_job_number: String? = null
    var employee_name: String? = null; var employee_wechat_num: String? = null
    var user_wechat_remark: String? = null; var user_register_time: String? = null
    var employee_position_id: Int? = null; var employee_position_name: String? = null; var employee_register_time: String? = null
    var created_at = now()
    var updated_at = created_at
}

class Coupon(val id: Int, var name: String, var discount_amount: BigDecimal, var greater_than_amount: BigDecimal) {
    var discount_type = 2; var discount: BigDecimal? = null // 2: amount off (CouponAdapter reads 1 as a percentage coupon)
}

class OrderCourse(val id: Int, var course_no: String, val course_id: Int, var price: BigDecimal,
                  var origin_price: BigDecimal, var modify_price_type: String, var coupon_id: Int? = null)

/** A payment stage; status 0 unpaid, 1 paid. ratio is the planned share in percent. */
class Stage(val id: Int, var phase: Int, var price: BigDecimal, var last_pay_time: String, @Transient var ratio: Int = 100) {
    var status = 0
    var payed_price = BigDecimal.ZERO.m()
    var payment_type: Int? = null; var payment_type_name: String? = null; var payment_time: String? = null
    var payment_no: String? = null; var payment_content: Int? = null
    var created_at = now()
}

/** status 1 to be paid, 2 cleared, 3 in instalments, 4 cancelled; pay_type 4 full, 3 instalments. */
class Order(val id: Int, var order_no: String, var user_id: Int, var employee_id: Int?) {
    var status = 1
    var source_type = 4
    var pay_type = 4
    var created_at = now()
    var remark: String? = null; var wechat: String? = null; var wechat_remark: String? = null
    var employee_wechat: String? = null; var employee_wechat_ip: String? = null
    val courses = mutableListOf<OrderCourse>()
    val stages = mutableListOf<Stage>()
    val coupons = mutableListOf<Coupon>()

    fun couponPrice() = coupons.map { it.discount_amount }.total()
    fun price() = (courses.map { it.price }.total() - couponPrice()).max(BigDecimal.ZERO).m()
    fun originPrice() = courses.map { it.origin_price }.total()
    fun payed() = stages.filter { it.status == 1 }.map { it.payed_price }.total()
    fun lastPaid() = stages.lastOrNull { it.status == 1 }
}

/** A performance record; examine_status 1 wait, 2 invalid, 3 approved, 4 not passed. employee_id null = open sea. */
class Achievement(val id: Int, var order_id: Int, var order_course_id: Int, var order_stage_id: Int?, var course_id: Int,
                  var employee_id: Int?, var user_id: Int, var achievement_total: BigDecimal,
                  var current_achievement: BigDecimal, var pay_time: String?) {
    /** the amount before any split */
    @Transient var base = current_achievement
    @Transient var sale_employee_id = employee_id
    var parent_id = 0
    var examine_status = 1; var examine_remarks: String? = null
    var share_order_id: Int? = null; var share_order_reason: String? = null; var share_order_rate: Int? = null
    var achievement_type = 1; var share_type = 0
    var created_at = pay_time ?: now()
    var updated_at = created_at
}

class SplitReason(val id: Int, var remark: String, var rate: BigDecimal) {
    var created_at = daysAgo(200)
    var updated_at = created_at
}

class PaymentType(val id: Int, var name: String, var description: String) {
    var payment_type = id; var status = 1
    var created_at = daysAgo(200)
    var updated_at = created_at
}

class TeamMember(val id: Int, var team_id: Int, var uid: Int, var nickname: String, var avatar: String, var is_robot: Int) {
    var is_first = 1; var order_no: String? = null; var gender = 1
    var created_at = now()
    var updated_at = created_at
}

/** A group-buying team; status 1 in progress, 2 succeeded, -2 succeeded with robots, -1 failed. */
class Team(val id: Int, var activity_id: Int, var employee_id: Int, var need_join_num: Int, var status: Int, var expired_at: String) {
    var type = 1
    var created_at = now()
    var updated_at = created_at
    val team_member = mutableListOf<TeamMember>()
}

class Robot(val id: Int, var nickname: String, var headimg: String) {
    var created_at = now()
    var updated_at = created_at
}

/** App version setting; the file is served at /download/<file_name>. */
class AppVersion(var last_version: String, var lowest_version: String, var content: String, var force_update: Boolean,
                 var file_name: String, var file: ByteArray)

class Store {
    val employees = mutableListOf<Employee>()
    val ips = mutableListOf<Ip>()
    val grades = mutableListOf<Grade>()
    val courses = mutableListOf<Course>()
    val students = mutableListOf<Student>()
    val followers = mutableListOf<Follower>()
    val relations = mutableListOf<Relation>()
    val orders = mutableListOf<Order>()
    val achievements = mutableListOf<Achievement>()
    val splitReasons = mutableListOf<SplitReason>()
    val paymentTypes = mutableListOf<PaymentType>()
    val teams = mutableListOf<Team>()
    val robots = mutableListOf<Robot>()
    /** token -> employee id */
    val tokens = linkedMapOf<String, Int>()
    var version = AppVersion("2.1.0", "1.0.0", "1. 新增分单功能\n2. 修复已知问题", false, "jjg-crm-2.1.0.apk", apkBytes("2.1.0"))
    private var seq = 0
    fun nextId() = ++seq

    init { seed() }

    fun employee(jobNumber: String?) = employees.firstOrNull { it.job_number == jobNumber }
    fun employee(id: Int?) = employees.firstOrNull { it.id == id }
    fun ip(id: Int?) = ips.firstOrNull { it.id == id }
    fun course(id: Int?) = courses.firstOrNull { it.id == id }
    fun student(id: Int?) = students.firstOrNull { it.id == id }
    fun studentByPhone(phone: String?) = students.firstOrNull { it.phone == phone }
    fun order(no: String?) = orders.firstOrNull { it.order_no == no }
    fun achievement(id: Int?) = achievements.firstOrNull { it.id == id }
    fun paymentType(id: Int?) = paymentTypes.firstOrNull { it.id == id }

    // ---- sessions ----
    /** Issues a new token for an employee (also what login does). */
    fun tokenFor(jobNumber: String): String {
        val e = employee(jobNumber) ?: error("no employee $jobNumber")
        return UUID.randomUUID().toString().replace("-", "").also { tokens[it] = e.id }
    }
    fun employeeByToken(token: String?) = tokens[token]?.let { employee(it) }
    /** Makes a token invalid: the next request with it gets code 00600014001. */
    fun expireToken(token: String) = tokens.remove(token) != null
    fun expireTokensOf(jobNumber: String) = tokens.values.removeIf { it == employee(jobNumber)?.id }
    fun expireAllTokens() = tokens.clear()

    // ---- customers ----
    fun addStudent(phone: String, nick: String = "用户" + phone.takeLast(4), real: String? = null) =
        Student(nextId(), nick, phone, real).also { students.add(it) }

    /** Binds a customer wechat in a subject to an employee (one owner per wechat and subject). */
    fun bind(e: Employee, wechat: String?, phone: String?, remark: String?, registerTime: String?,
             employeeWechat: String?, ipName: String?): Relation {
        val ip = ips.firstOrNull { it.name == ipName } ?: ip(e.subject_ip_id)
        val name = ipName ?: ip?.name
        val r = relations.firstOrNull { it.user_wechat == wechat && it.subject_ip_name == name }
            ?: Relation(nextId(), wechat, ip?.id, name).also { relations.add(it) }
        r.employee_id = e.id; r.employee_job_number = e.job_number; r.employee_name = e.real_name
        r.employee_wechat_num = employeeWechat ?: e.wechat_id
        r.employee_position_id = e.identity; r.employee_position_name = e.identityName(); r.employee_register_time = e.created_at
        if (phone != null) r.user_phone = phone
        if (remark != null) r.user_wechat_remark = remark
        if (registerTime != null) r.user_register_time = registerTime
        r.updated_at = now()
        return r
    }

    // ---- orders ----
    class Line(val course: Course, val price: BigDecimal, val types: List<Int>)

    /** Creates an order to be paid; plan = (ratio %, due time) per stage, empty for no planned stages. */
    fun createOrder(e: Employee?, u: Student, lines: List<Line>, plan: List<Pair<Int, String>>, coupons: List<Coupon> = emptyList()): Order {
        val id = nextId()
        val no = "CRM" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id.toString().padStart(5, '0')
        val o = Order(id, no, u.id, e?.id)
        lines.forEachIndexed { i, l ->
            o.courses.add(OrderCourse(nextId(), "$no-${i + 1}", l.course.id, l.price.m(), l.course.priceFor(l.types),
                l.types.ifEmpty { l.course.types() }.joinToString(","), coupons.firstOrNull()?.id))
        }
        o.coupons.addAll(coupons)
        o.pay_type = if (plan.size > 1) 3 else 4
        plan(o, plan)
        orders.add(o)
        return o
    }

    /** Replaces the unpaid stages by a plan of (ratio %, due time) over the unpaid balance. */
    fun plan(o: Order, plan: List<Pair<Int, String>>) {
        o.stages.removeIf { it.status == 0 }
        val rest = o.price() - o.payed()
        var left = rest
        plan.forEachIndexed { i, (ratio, due) ->
            val amount = if (i == plan.size - 1) left else (rest * BigDecimal(ratio)).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
            left -= amount
            o.stages.add(Stage(nextId(), o.stages.size + 1, amount.m(), due, ratio))
        }
    }

    /** Re-splits the unpaid stages after a price change, keeping their ratios and due times. */
    fun replan(o: Order) = plan(o, o.stages.filter { it.status == 0 }.map { it.ratio to it.last_pay_time })

    /**
     * Records a payment. If it equals the next planned stage that stage is paid; otherwise the unpaid stages
     * give way to the paid one plus one stage for the balance. Creates the performance records of the payment.
     */
    fun receive(o: Order, amount: BigDecimal, payType: Int, time: String = now(), payNo: String = "PAY" + nextId(),
                content: Int = 4, examine: Int = 1, earner: Int? = o.employee_id): Stage {
        val unpaid = o.stages.filter { it.status == 0 }
        val due = unpaid.firstOrNull()?.last_pay_time ?: daysLater(7)
        val planned = unpaid.firstOrNull()?.takeIf { it.price.compareTo(amount) == 0 }
        val stage = planned ?: Stage(nextId(), 0, amount.m(), time).also { o.stages.removeAll(unpaid); o.stages.add(it) }
        stage.status = 1; stage.payed_price = amount.m(); stage.payment_time = time; stage.payment_no = payNo
        stage.payment_type = payType; stage.payment_type_name = paymentType(payType)?.name; stage.payment_content = content
        if (planned == null) settle(o, due)
        o.stages.forEachIndexed { i, s -> s.phase = i + 1 }
        o.status = if (o.stages.all { it.status == 1 }) 2 else 3
        val shares = shares(o, stage.payed_price)
        o.courses.forEachIndexed { i, oc ->
            achievements.add(Achievement(nextId(), o.id, oc.id, stage.id, oc.course_id, earner, o.user_id, oc.price, shares[i], time)
                .also { it.examine_status = examine })
        }
        return stage
    }

    /** Replaces the unpaid stages by one stage for the balance, and sets the status (2 cleared, 3 in instalments). */
    fun settle(o: Order, due: String = o.stages.firstOrNull { it.status == 0 }?.last_pay_time ?: daysLater(7)) {
        o.stages.removeIf { it.status == 0 }
        val rest = o.price() - o.payed()
        if (rest.signum() > 0) o.stages.add(Stage(nextId(), o.stages.size + 1, rest, due))
        o.status = if (rest.signum() > 0) 3 else 2
    }

    /** Pays the next unpaid stage in full (for tests and seeding). */
    fun pay(orderNo: String, payType: Int = 2, time: String = now(), examine: Int = 1): Stage {
        val o = order(orderNo) ?: error("no order $orderNo")
        val s = o.stages.first { it.status == 0 }
        return receive(o, s.price, payType, time, content = if (o.stages.size == 1) 4 else if (s.phase == 1) 2 else 3, examine = examine)
    }

    /** Splits an amount over the order's courses in proportion to their prices. */
    fun shares(o: Order, amount: BigDecimal): List<BigDecimal> {
        val sum = o.courses.map { it.price }.total()
        var left = amount.m()
        return o.courses.mapIndexed { i, oc ->
            val s = if (i == o.courses.size - 1 || sum.signum() == 0) left
            else (amount * oc.price).divide(sum, 2, RoundingMode.HALF_UP)
            left -= s; s
        }
    }

    /** Sets the pre-split amount of a record and recomputes it and its shares. */
    fun rebase(a: Achievement, base: BigDecimal) {
        a.base = base.m()
        val children = achievements.filter { it.parent_id == a.id }
        children.forEach { c -> c.current_achievement = (a.base * BigDecimal(c.share_order_rate ?: 0)).divide(BigDecimal(100), 2, RoundingMode.HALF_UP) }
        a.current_achievement = a.base - children.map { it.current_achievement }.total()
    }

    // ---- seed ----
    private fun seed() {
        ips += listOf(Ip(1, "小学数学", 1), Ip(2, "小学英语", 2), Ip(3, "初中语文", 3))
        grades += listOf(Grade(1, "一年级", 1, 1), Grade(2, "二年级", 2, 1), Grade(3, "三年级", 3, 1),
            Grade(4, "一年级", 1, 2), Grade(5, "二年级", 2, 2), Grade(6, "七年级", 7, 3), Grade(7, "八年级", 8, 3))
        employees += listOf(
            Employee(1, "E1001", "123456", "张敏", 4, "13900000001", "zhangmin_jjg", 1),
            Employee(2, "E1002", "123456", "李强", 5, "13900000002", "liqiang_jjg", 1),
            Employee(3, "E1003", "123456", "王芳", 5, "13900000003", "wangfang_jjg", 2))
        courses += listOf(
            Course(1, "一年级数学思维春季班", 1, "1", "1,2,3", money(1200), money(600), money(200), 20, 20, "陈老师"),
            Course(2, "二年级数学提高班", 1, "2", "1,2", money(1500), money(500), money(0), 24, 24, "陈老师"),
            Course(3, "数学思维录播课", 1, "1,2", "2", money(0), money(399), money(0), 0, 30, "刘老师", type = 2),
            Course(4, "一年级英语自然拼读", 2, "4", "1,2,3", money(900), money(300), money(100), 16, 16, "Amy老师"),
            Course(5, "七年级语文阅读写作", 3, "6,7", "1,3", money(1800), money(0), money(200), 18, 0, "周老师"))
        seq = 100
        val names = listOf("王小明" to "小明", "刘小红" to "小红", "赵小刚" to "小刚", "孙小丽" to "小丽", "周小华" to "小华", "吴小军" to "小军")
        names.forEachIndexed { i, (real, nick) ->
            addStudent("1380000000${i + 1}", nick, real).apply {
                gender = i % 2 + 1; grade = 1 + i % 3; grade_mark_id = grade; grade_mark_name = "${"一二三"[i % 3]}年级"
                birth_day = "201${6 + i % 3}-0${i + 1}-15"; area_name = "浙江省 杭州市 西湖区"; way = "线上"
                parent_name = real.take(1) + "家长"; parent_phone = "1370000000${i + 1}"
                address = Address(parent_name, parent_phone, "浙江省杭州市西湖区", "文三路${100 + i}号")
            }
        }
        val e1 = employees[0]; val e2 = employees[1]; val e3 = employees[2]
        val wx = listOf("wx_xiaoming", "wx_xiaohong", "wx_xiaogang", "wx_xiaoli", "wx_xiaohua", "wx_xiaojun")
        val owners = listOf(e2, e2, e1, e3, e2, e3)
        wx.forEachIndexed { i, w ->
            val o = owners[i]
            val at = LocalDateTime.now().minusDays(if (i < 2) 40L + i else 0L).minusHours(i + 1L)
            followers += Follower(w, names[i].second + "妈妈", at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                FollowUser("${o.id}", o.wechat_id, o.real_name, ip(o.subject_ip_id)!!.name, o.job_number), students[i].phone)
        }
        followers += Follower("wx_lead_001", "新线索-张女士", System.currentTimeMillis() - 3_600_000,
            FollowUser("2", e2.wechat_id, e2.real_name, "小学数学", e2.job_number), null)
        bind(e2, wx[0], students[0].phone, "小明妈妈", daysAgo(40), null, "小学数学")
        bind(e2, wx[1], students[1].phone, "小红妈妈", daysAgo(41), null, "小学数学")
        bind(e3, wx[3], students[3].phone, "小丽妈妈", daysAgo(2), null, "小学英语")
        splitReasons += listOf(SplitReason(1, "协助成交", money(30)), SplitReason(2, "共同跟进", money(50)), SplitReason(3, "转介绍", money(10)))
        paymentTypes += listOf(PaymentType(1, "支付宝", "支付宝转账"), PaymentType(2, "微信支付", "微信转账"),
            PaymentType(3, "银行转账", "对公账户"), PaymentType(4, "POS刷卡", "线下POS机"))

        fun line(id: Int) = course(id)!!.let { Line(it, it.price, it.types()) }
        fun full() = listOf(100 to daysLater(3))
        fun half(a: Int) = listOf(a to daysLater(3), 100 - a to daysLater(30))
        val s = students
        // E1002: one order in each status and records in each examine status
        createOrder(e2, s[0], listOf(line(1)), full(), listOf(Coupon(1, "新人立减100", money(100), money(1000))))
        createOrder(e2, s[1], listOf(line(2)), half(60))
        createOrder(e2, s[2], listOf(line(1), line(3)), full(), listOf(Coupon(2, "满2000减200", money(200), money(2000))))
            .also { pay(it.order_no, 2, daysAgo(3), 3) }
        createOrder(e2, s[0], listOf(line(4)), half(50)).also { pay(it.order_no, 1, daysAgo(1), 1) }
        createOrder(e2, s[1], listOf(line(3)), full()).also { it.status = 4 }
        createOrder(e2, s[4], listOf(line(3)), full()).also { pay(it.order_no, 3, daysAgo(5), 2) }
        createOrder(e2, s[2], listOf(line(2)), full()).also {
            pay(it.order_no, 2, daysAgo(2), 4); achievements.last().examine_remarks = "支付凭证不清晰"
        }
        // E1001 (head teacher) and E1003
        createOrder(e1, s[2], listOf(line(1)), full())
        createOrder(e1, s[3], listOf(line(4)), full()).also { pay(it.order_no, 1, daysAgo(4), 3) }
        createOrder(e3, s[3], listOf(line(4)), half(70)).also { pay(it.order_no, 2, daysAgo(1), 1) }
        createOrder(e3, s[4], listOf(line(5)), full()).also { pay(it.order_no, 4, daysAgo(6), 3) }
        // open sea: a paid order whose record has no employee yet
        createOrder(null, s[5], listOf(line(2)), full()).also { pay(it.order_no, 2, daysAgo(1), 1) }

        robots += listOf(Robot(nextId(), "快乐的小鱼", "https://static.school.example/robot/1.png"),
            Robot(nextId(), "阳光妈妈", "https://static.school.example/robot/2.png"))
        fun team(e: Employee, need: Int, status: Int, members: Int, robotsIn: Int = 0) =
            Team(nextId(), 10 + teams.size, e.id, need, status, if (status == -1) daysAgo(1) else daysLater(2)).also { t ->
                repeat(members) { i -> t.team_member += TeamMember(nextId(), t.id, s[i].id, s[i].nick_name, s[i].avatar, 0).also { it.order_no = "TB${t.id}0$i" } }
                robots.take(robotsIn).forEach { r -> t.team_member += TeamMember(nextId(), t.id, r.id, r.nickname, r.headimg, 1) }
                teams += t
            }
        team(e2, 3, 1, 1); team(e2, 2, 2, 2); team(e2, 3, -1, 1); team(e2, 3, -2, 1, 2); team(e1, 2, 1, 1)
    }

    private fun apkBytes(v: String): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            z.putNextEntry(ZipEntry("assets/version.txt"))
            z.write("jjg-crm $v\n".repeat(64).toByteArray())
        }
        return out.toByteArray()
    }
}
